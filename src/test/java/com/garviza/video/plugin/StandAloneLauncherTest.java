package com.garviza.video.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zendanor.video.CloudStandInSupport;

/**
 * The stand-alone launcher (README start): its privacy dialog, and its buttons while no host has
 * handed it auth infos.
 */
@RunWith(RobolectricTestRunner.class)
public class StandAloneLauncherTest extends CloudStandInSupport {
    private static MainStandAloneActivity open() {
        MainStandAloneActivity launcher = Robolectric.buildActivity(MainStandAloneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    @Test
    public void agreedLauncherAsksForAuthInfosBeforeItStartsAPlugIn() {
        MainStandAloneActivity launcher = open();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.img_checkbox_agree).performClick();
        privacy.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        assertFalse(privacy.isShowing());
        assertFalse(launcher.isFinishing());

        // no auth infos yet: no live-video screen starts
        launcher.findViewById(R.id.startHq8).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("no plugin auth info"));

        // this host is neither of the two hosts whose auth service the launcher knows
        launcher.findViewById(R.id.authBtn).performClick();
        assertEquals("not supported", ShadowToast.getTextOfLatestToast());
    }
}
