/*
 * Drags the live screen's RockerView with synthetic touch events, then reads the FakeCamera
 * device's pan, tilt, command log and presets to see what reached the camera. The drag helper
 * sends down, move and up events and advances the main looper between and after them, so the
 * queued commands go out. The test then opens the favorite-position views and the PspEditDialog to
 * add a preset named Door. It compares that preset's stored position with the camera's current pan
 * and tilt.
 */
package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.pspui.PspEditDialog;
import com.zendanor.video.widget.RockerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.camera.FakeCamera;

/**
 * The pan/tilt joystick of the live-video screen turns the camera the way the finger drags it and stops it when the
 * finger lifts; a preset added there keeps the camera's position.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePtzTest extends LiveJobsSupport {
    @Test
    public void rockerTurnsTheCameraAndAPresetKeepsItsPosition() {
        SpecialVideoFragment fragment = LiveJobsSupport.launchLive();
        FakeCamera.Device camera = FakeCamera.get().device(LiveJobsSupport.DEVICE);

        // The starting pan and tilt are kept so each later step is judged by change, not by
        // absolute values.
        int pan = camera.pan;
        int tilt = camera.tilt;
        // dx 1 with dy 0 is a pure rightward drag, so tilt must stay where it was.
        drag(fragment.rockerView, 1, 0);
        SpecialVideoJobsSupport.waitFor(() -> camera.pan > pan);
        assertTrue("the camera turned right", camera.pan > pan);
        assertEquals(tilt, camera.tilt);

        // dy -1 is upward in screen coordinates, where y grows downward; the camera's tilt value
        // rises for it.
        drag(fragment.rockerView, 0, -1);
        SpecialVideoJobsSupport.waitFor(() -> camera.tilt > tilt);
        assertTrue("the camera tilted up", camera.tilt > tilt);

        // Two left drags follow from the turned position. The wait asks for more than 5 below that
        // position, and the assert asks that pan end below the very first value.
        int turned = camera.pan;
        drag(fragment.rockerView, -1, 0);
        drag(fragment.rockerView, -1, 0);
        SpecialVideoJobsSupport.waitFor(() -> camera.pan < turned - 5);
        assertTrue("the camera turned left", camera.pan < pan);
        // Each drag is a move, then the stop that the lifted finger sends.
        SpecialVideoJobsSupport.waitFor(() -> camera.commands.stream().filter("PtzCtrl"::equals).count() == 8);
        // Four drags at two PtzCtrl each give 8, so a lost stop or an extra move changes the
        // count.
        assertEquals(8, camera.commands.stream().filter("PtzCtrl"::equals).count());

        // These three clicks go in this order to reach the name dialog for a new preset.
        click(fragment.getView().findViewById(R.id.iv_favorite_position));
        click(fragment.getView().findViewById(R.id.tv_first_add_psp));
        click(fragment.getView().findViewById(R.id.tv_psp_add_done));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PspEditDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_psp_name)).setText("Door");
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));

        // pspId is read after the name is confirmed, so it is the id this add used.
        int pspId = fragment.pspId;
        SpecialVideoJobsSupport.waitFor(() -> camera.presetPosition(pspId) != null && !fragment.pspPoints.isEmpty());
        int[] position = camera.presetPosition(pspId);
        assertNotNull("the camera keeps the preset", position);
        assertEquals(camera.pan, position[0]);
        assertEquals(camera.tilt, position[1]);
        // The newly added preset is expected as the last entry of pspPoints.
        assertEquals("the screen lists the camera's preset", "Door",
                fragment.pspPoints.get(fragment.pspPoints.size() - 1).getPsp_pspInfo().getPsp_name());
    }

    /** A finger down in the rocker's middle, dragged to its edge in (dx, dy), then lifted. */
    private static void drag(RockerView rocker, int dx, int dy) {
        // dx and dy in -1..1 scale half the view's size, so 1 reaches the edge: on a
        // 200-pixel-wide rocker cx is 100, and dx 1 moves x to 200.
        float cx = rocker.getWidth() / 2f;
        float cy = rocker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rocker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        rocker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, cx + dx * cx, cy + dy * cy, 0));
        // Idling here lets the move be handled before the finger lifts.
        ShadowLooper.idleMainLooper();
        rocker.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, cx + dx * cx, cy + dy * cy, 0));
        // the stop goes out 200 ms after the last direction
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }
}
