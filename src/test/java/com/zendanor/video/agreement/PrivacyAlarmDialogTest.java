package com.zendanor.video.agreement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The terms dialog at the host's launch: its OK agrees only once the user has ticked the agree box. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAlarmDialogTest extends LiveJobsSupport {

    @Test
    public void okAgreesOnlyOnceTheBoxIsTicked() {
        controller = Robolectric.buildActivity(SpecialVideoActivity.class, hostLaunch()).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrivacyAlarmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog terms = ShadowDialog.getLatestDialog();
        View ok = terms.findViewById(R.id.velravik_info_dialog_ok_btn);

        tap(ok);
        assertTrue("OK does nothing while the box is not ticked", terms.isShowing());
        assertFalse(camera().isStreaming());

        click(terms.findViewById(R.id.img_checkbox_agree));
        tap(ok);
        assertFalse("OK agrees once the box is ticked", terms.isShowing());
        waitFor(() -> camera().isStreaming());
        assertTrue("the live video plays", camera().isStreaming());
    }

    /** The user's finger down and up on the view, as the touch screen delivers it. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
