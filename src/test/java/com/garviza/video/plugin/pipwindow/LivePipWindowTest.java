package com.garviza.video.plugin.pipwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.garviza.video.plugin.specialvideo.SpecialVideoFragment;
import com.zendanor.video.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import standin.camera.FakeCamera;

/**
 * The live-video screen's picture-in-picture button puts the video into a floating window over other apps; the
 * window's button pauses and resumes it, and its close button takes the window away.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePipWindowTest extends LiveJobsSupport {
    @Test
    public void floatingWindowPlaysPausesAndCloses() {
        SpecialVideoFragment fragment = LiveJobsSupport.launchLive();
        // The overlay permission is granted after the screen launches but before the button is
        // tapped, so the tap finds it already given.
        ShadowSettings.setCanDrawOverlays(true);

        fragment.getView().findViewById(R.id.iv_float_window).performClick();
        // Idling the main looper runs the work posted by the click, so the sound dialog exists
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog sound = ShadowDialog.getLatestDialog();
        assertTrue("the screen asks about the sound", sound instanceof CommonDialog && sound.isShowing());
        sound.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        ShadowLooper.idleMainLooper();

        // The window is read from the fragment's own field, not searched for in the view tree.
        FloatView window = fragment.floatView;
        assertTrue("the floating window shows", window.isShowing() && window.isAttachedToWindow());
        ImageView pause = window.findViewById(R.id.iv_pause_or_resume);
        // Playback starts without a direct call here, so the icon is polled with waitFor before
        // the assertion.
        LiveJobsSupport.waitFor(() -> drawable(pause) == R.drawable.icon_stop_special);
        assertEquals("the window plays the video", R.drawable.icon_stop_special, drawable(pause));
        assertTrue(FakeCamera.get().device(LiveJobsSupport.DEVICE).isStreaming());

        // The window gets the raw down and up events through its own dispatchTouchEvent rather
        // than a performClick, so its touch handling takes part.
        touch(window, pause);
        LiveJobsSupport.waitFor(() -> drawable(pause) == R.drawable.icon_start);
        assertEquals("the window's video paused", R.drawable.icon_start, drawable(pause));

        touch(window, pause);
        LiveJobsSupport.waitFor(() -> drawable(pause) == R.drawable.icon_stop_special);
        assertEquals("the window's video plays again", R.drawable.icon_stop_special, drawable(pause));

        touch(window, window.findViewById(R.id.delete_window));
        // Closing must both hide the window and detach it; the test fails if either one remains.
        assertFalse("the floating window closed", window.isShowing() || window.isAttachedToWindow());
    }

    /**
     * The result is 0 when no drawable is set, and 0 is never a valid resource id, so it cannot
     * match either icon; otherwise it is the id Robolectric recorded when the drawable was
     * created.
     */
    private static int drawable(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A finger pressed and lifted on the button of the floating window. */
    private static void touch(FloatView window, View button) {
        // The press point is the button's centre in its parent's coordinates: a button with left
        // 20 and width 40 gives x = 20 + 20 = 40.
        float x = button.getLeft() + button.getWidth() / 2f;
        float y = button.getTop() + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift shares the down time t and comes 50 ms later, which makes a short press. The
        // idle that follows runs any click handling posted by the window.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
