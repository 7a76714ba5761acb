/*
 * Drives the panorama feature of the live screen against the fake camera. It switches to the
 * overall view, confirms the first draw in a CommonDialog, and waits for the stitched JPEG and the
 * loading panel to go. Then it taps a point on the strip and checks the camera's new pan and tilt.
 * The picture must not exist before OK is clicked, so when it appears later, the sweep started by
 * that click wrote it.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.dialog.CommonDialog;
import com.velravik.video.player.common.util.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import standin.camera.FakeCamera;

/** The panorama drawn from the live screen shows in its strip, and a tap on the strip turns the camera there. */
@RunWith(RobolectricTestRunner.class)
public class SpecialVideoPanoramaTest extends LiveJobsSupport {
    @Test
    public void panoramaIsDrawnAndATapOnItTurnsTheCamera() {
        SpecialVideoFragment fragment = SpecialVideoJobsSupport.launchAndAgree();
        FakeCamera.Device camera = FakeCamera.get().device(SpecialVideoJobsSupport.DEVICE);

        click(fragment.getView().findViewById(R.id.iv_change_overall));
        // The 400 ms idle lets the switch to the overall view run on the main looper before the
        // feature flag is read.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(fragment.isSpecialFeatureEnabled());
        click(fragment.getView().findViewById(R.id.over_first_draw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        File picture = new File(fragment.panoramaPlayer.getOutputJpgPath(SpecialVideoJobsSupport.DEVICE));
        assertTrue(!picture.exists());
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));

        // The stitched file and the hidden loading panel may arrive in either order, so the wait
        // needs both.
        SpecialVideoJobsSupport.waitFor(() -> picture.isFile() && fragment.panoLoadingRl.getVisibility() == View.GONE);
        assertEquals("the panorama is drawn", View.GONE, fragment.panoLoadingRl.getVisibility());
        assertTrue("the stitched panorama is kept", picture.isFile() && picture.length() > 0);
        assertTrue("the camera turned through the sweep", camera.pan > 0);

        // Idling lets the strip lay out, so panoLeft and panoRight hold its bounds before the
        // width is taken.
        ShadowLooper.idleMainLooper();
        int width = fragment.panoRight - fragment.panoLeft;
        assertTrue(width > 0);
        int pad = ScreenUtil.dp2px(BaseApplication.context, 30.0F);
        // The tap lands a quarter of the way along the strip, shifted by 30 dp of padding.
        int x = fragment.panoLeft + width / 4 + pad;
        long down = SystemClock.uptimeMillis();
        fragment.overall.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        fragment.overall.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, 10, 0));
        // Integer arithmetic, for example with width 800: 200 * 360 / 800 = 90, less 15 gives 75,
        // so the camera must reach pan 75 - 180 = -105.
        int angle = (width / 4) * 360 / width - 15;
        SpecialVideoJobsSupport.waitFor(() -> camera.pan == angle - 180);
        assertEquals("the camera turns to the tapped point", angle - 180, camera.pan);
        assertEquals("and to the strip's tilt, at the head's limit", 90, camera.tilt);
    }
}
