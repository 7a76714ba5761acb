package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garviza.video.plugin.R;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The infrared button of the special live-video screen, once confirmed, locks the camera's pan/tilt head. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoInfraredTest extends LiveJobsSupport {
    @Test
    public void infraredConfirmLocksThePanTiltHead() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        click(fragment.getView().findViewById(R.id.iv_ir));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertTrue(fragment.irControlRl.isShown());
        clickOk(dialog);
        SpecialVideoJobsSupport.waitFor(() -> camera().commands.contains("PtzCtrl"));
        assertTrue("the lock goes to the camera", camera().commands.contains("PtzCtrl"));
        assertFalse(dialog.isShowing());
        assertFalse(fragment.rlVideoBottom1.isShown());
    }
}
