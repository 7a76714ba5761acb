/*
 * Launches SpecialVideoActivity as the host would and waits for the terms dialog. Tapping OK
 * before ticking the agree box leaves the dialog open and the camera not streaming. After the box
 * is ticked, OK closes the dialog and live video starts. The controller field and the helpers
 * hostLaunch, waitFor, tap, click and camera are inherited from LiveJobsSupport.
 */
package com.zendanor.video.agreement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The terms dialog at the host's launch: its OK agrees only once the user has ticked the agree box. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAlarmDialogTest extends LiveJobsSupport {

    @Test
    public void okAgreesOnlyOnceTheBoxIsTicked() {
        controller = Robolectric.buildActivity(SpecialVideoActivity.class, hostLaunch()).setup();
        // The dialog appears asynchronously after launch, so the test waits until the latest
        // dialog is a PrivacyAlarmDialog that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAlarmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog terms = ShadowDialog.getLatestDialog();
        View ok = terms.findViewById(R.id.velravik_info_dialog_ok_btn);

        tap(ok);
        assertTrue("OK does nothing while the box is not ticked", terms.isShowing());
        // Streaming stays off while the terms are not agreed.
        assertFalse(camera().isStreaming());

        click(terms.findViewById(R.id.img_checkbox_agree));
        tap(ok);
        assertFalse("OK agrees once the box is ticked", terms.isShowing());
        // Streaming starts asynchronously after agreeing, so it is awaited before the assert.
        waitFor(() -> camera().isStreaming());
        assertTrue("the live video plays", camera().isStreaming());
    }
}
