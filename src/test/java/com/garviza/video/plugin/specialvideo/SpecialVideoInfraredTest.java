package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garviza.video.plugin.R;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The infrared button of the special live-video screen, once confirmed, locks the camera's pan/tilt head (Cancel leaves the screen as it was); Done or Save gives the controls back. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoInfraredTest extends LiveJobsSupport {
    @Test
    public void infraredConfirmLocksThePanTiltHead() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        // the question's Cancel leaves the screen as it was: no IR panel, the controls shown
        click(fragment.getView().findViewById(R.id.iv_ir));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        assertFalse("the IR panel waits for the answer", fragment.irControlRl.isShown());
        click(dialog.findViewById(R.id.velravik_info_dialog_cancel_btn));
        assertFalse(dialog.isShowing());
        assertFalse("Cancel opens no IR panel", fragment.irControlRl.isShown());
        assertTrue(fragment.rlVideoBottom1.isShown());

        click(fragment.getView().findViewById(R.id.iv_ir));
        dialog = ShadowDialog.getLatestDialog();
        clickOk(dialog);
        SpecialVideoJobsSupport.waitFor(() -> camera().commands.contains("PtzCtrl"));
        assertTrue("the lock goes to the camera", camera().commands.contains("PtzCtrl"));
        assertFalse(dialog.isShowing());
        assertTrue(fragment.irControlRl.isShown());
        assertFalse(fragment.rlVideoBottom1.isShown());

        // Done leaves IR mode: the controls come back and take taps, and the lock is not sent again
        tap(fragment.getView().findViewById(R.id.tv_done_ir));
        assertFalse(fragment.irControlRl.isShown());
        assertTrue("Sound shows again", fragment.ivVoice.isShown());
        click(fragment.ivVoice);
        assertTrue("and mutes", fragment.isMuting());
        assertEquals("one lock", 1, java.util.Collections.frequency(camera().commands, "PtzCtrl"));

        // the panel's Save leaves IR mode too: the controls come back and take taps
        click(fragment.getView().findViewById(R.id.iv_ir));
        clickOk(ShadowDialog.getLatestDialog());
        assertTrue(fragment.irControlRl.isShown());
        tap(fragment.getView().findViewById(R.id.tv_ir_add_done));
        assertFalse(fragment.irControlRl.isShown());
        assertTrue("Sound shows again", fragment.ivVoice.isShown());
        click(fragment.ivVoice);
        assertFalse("and unmutes", fragment.isMuting());
    }
}
