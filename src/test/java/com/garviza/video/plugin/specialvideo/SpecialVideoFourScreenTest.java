/*
 * Checks that with two cameras on the account, the full-screen button offers the four-camera
 * screen, whose OK starts SpecialVideoFourActivity. The live screen is then paused and stopped by
 * hand, which stops cam-1. The four-camera screen, built from the captured intent, plays cam-1
 * again and saves its preview file. After that the test picks Garden from the side list and agrees
 * to its terms dialog. Native graphics mode lets the side list decode each camera's preview file.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviza.foundation.storage.FilePathUtil;
import com.garviza.video.plugin.R;
import com.zendanor.video.agreement.DeviceTermsDialog;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import standin.camera.FakeCamera;

/**
 * With two cameras on the account, full screen offers the four-camera screen; a camera picked from its list plays there.
 * Pictures are drawn and decoded as on the phone (the side list decodes each camera's preview file).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpecialVideoFourScreenTest extends LiveJobsSupport {
    @Test
    public void fullScreenOpensFourCameraScreenAndPickedCameraPlays() {
        // Garden must be on the account before launch, so that the screen sees two cameras and the
        // list holds a second row.
        SpecialVideoJobsSupport.addGardenCamera();
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();

        fragment.getView().findViewById(R.id.iv_fullscreen).performClick();
        // Idling the main looper runs whatever the click posted, so the dialog has shown before it
        // is read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("full screen offers the four-camera view", dialog instanceof CommonDialog && dialog.isShowing());
        dialog.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        ShadowLooper.idleMainLooper();

        // Robolectric records the start without running it; the next screen is built from this
        // intent further down.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpecialVideoFourActivity.class.getName(), next.getComponent().getClassName());
        // The live screen goes to the background as the four-camera screen comes up.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(fragment.getActivity());
        // Robolectric does not move the live activity through pause and stop when another screen
        // starts, so they are called here; cam-1 only stops after that.
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(fragment.getActivity());
        SpecialVideoJobsSupport.waitFor(() -> !FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE).isStreaming());
        FakeCamera.Device first = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);
        FakeCamera.Device garden = FakeCamera.get().device("cam-2");
        assertFalse(first.isStreaming());
        // Building from the captured intent gives the four-camera screen the extras the live
        // screen put in it.
        SpecialVideoFourActivity four = Robolectric.buildActivity(SpecialVideoFourActivity.class, next).setup().get();
        // cam-1 was stopped above, so its streaming now shows that the four-camera screen started
        // it.
        SpecialVideoJobsSupport.waitFor(first::isStreaming);
        assertTrue("the four-camera screen plays the camera it was opened from", first.isStreaming());

        // The four-camera screen keeps the playing camera's picture as its preview in the side list.
        File preview = FilePathUtil.getDevicePreviewFile(RuntimeEnvironment.getApplication(), SpecialVideoJobsSupport.DEVICE);
        // The preview file is written from the playing picture, so it appears some time after
        // streaming starts.
        SpecialVideoJobsSupport.waitFor(preview::exists);
        assertTrue(preview.exists());
        // The user picks the second camera from the side list and agrees to its terms.
        four.findViewById(R.id.btn_open_list).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = four.findViewById(R.id.device_list);
        // The list is not laid out on its own here. Measuring it at an exact 600 by 1200 and
        // laying it out makes it bind rows, and without that findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        // Row 1 is the second camera; its name is checked before it is tapped.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Garden", ((TextView) row.findViewById(R.id.device_name)).getText().toString());
        row.findViewById(R.id.device_list_image).performClick();
        SpecialVideoJobsSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceTermsDialog);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof DeviceTermsDialog && terms.isShowing());
        View ok = terms.findViewById(R.id.velravik_info_dialog_ok_btn);
        tap(ok);
        // A first OK with the box unticked must leave the dialog open and Garden not streaming.
        assertTrue("OK does nothing while the agree box is not ticked", terms.isShowing());
        assertFalse(garden.isStreaming());
        terms.findViewById(R.id.img_checkbox_agree).performClick();
        tap(ok);
        assertFalse("OK agrees once the box is ticked", terms.isShowing());
        // Agreeing the terms is what starts Garden.
        SpecialVideoJobsSupport.waitFor(garden::isStreaming);
        assertTrue("the picked camera plays", garden.isStreaming());
    }
}
