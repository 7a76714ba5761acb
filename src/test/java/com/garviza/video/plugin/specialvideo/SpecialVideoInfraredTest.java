package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.camera.FakeCamera;
import standin.cloud.CloudStandIn;

/** The infrared button of the special live-video screen, once confirmed, locks the camera's pan/tilt head. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoInfraredTest {

    @BeforeClass
    public static void startCloud() {
        System.setProperty("velravik.cloud.url", CloudStandIn.start());
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    private static FakeCamera.Device camera() {
        return FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickOk(Dialog dialog) {
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));
    }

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
