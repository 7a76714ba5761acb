/*
 * Sets a custom alarm time span through the plan screen under Robolectric. The test opens the plan
 * screen, turns to the custom span and starts RepeatTimeSpanActivity. It sets a start of 08:30 and
 * an end of 18:00 by dragging the picker's wheels, saves, and hands the result back to the plan
 * screen by hand. A fresh plan screen must then list both times in its custom row, which is read
 * through text.
 */
package com.garviza.video.plugin.c314.setting.timespan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.c314.setting.activity.HouseGuardTimePlanActivity;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Settings part 2: the user sets a custom alarm time span 08:30 to 18:00 on the time wheels; the camera keeps it and the plan screen lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class RepeatTimeSpanTest extends CachedCameraSettingSupport {
    /** An hq8 camera: the cloud names each device's product code. */
    public RepeatTimeSpanTest() {
        super("113GBD", false);
    }

    /** A user's drag: the wheel is scrolled to the row, the finger lifts, and the scroll-end check runs on the main looper. */
    static void drag(WheelView wheel, int row) {
        // Treats the wheel's height as 2 × offset + 1 equal rows. With offset 1 and height 150, a
        // row is 50 px, so row 8 scrolls to y = 400; integer division drops any remainder.
        int itemHeight = wheel.getHeight() / (wheel.getOffset() * 2 + 1);
        // A zero height, as before layout, would make every scroll land on row 0.
        assertTrue(itemHeight > 0);
        wheel.scrollTo(0, row * itemHeight);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // 500 ms of main looper time lets delayed work posted after the lift run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void pickTime(RepeatTimeSpanActivity span, int row, int hour, int minute) {
        span.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        drag(dialog.findViewById(R.id.wheel_selected_hour_time), hour);
        drag(dialog.findViewById(R.id.wheel_selected_minute_time), minute);
        dialog.findViewById(R.id.velravik_setting_cruise_popup_ok).performClick();
        // Idling after OK runs what the click posted before the next row is opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v) {
        // Each TextView's text gets a trailing space, so TextViews A and B under one group give "A
        // B ". Views that are neither a TextView nor a group add nothing. Groups are walked depth
        // first in child order.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void customSpanIsDraggedKeptAndListed() throws Exception {
        HouseGuardTimePlanActivity plan = openAlarmPlan();
        settle();
        plan.findViewById(R.id.house_guard_time_span_custom_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The custom item starts the span screen, whose intent is captured as the next started
        // activity.
        plan.findViewById(R.id.house_guard_time_span_custom_item).performClick();
        Intent started = shadowOf(plan).getNextStartedActivity();
        RepeatTimeSpanActivity span = Robolectric.buildActivity(RepeatTimeSpanActivity.class, started).setup().get();
        pickTime(span, R.id.setting_repeat_time_span_start_time, 8, 30);
        pickTime(span, R.id.setting_repeat_time_span_end_time, 18, 0);
        span.findViewById(R.id.img_title_right).performClick();
        assertTrue(span.isFinishing());
        ShadowActivity s = shadowOf(span);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        // Robolectric does not route results between separately built activities, so the span
        // screen's result is delivered to the plan screen here.
        shadowOf(plan).receiveResult(started, s.getResultCode(), s.getResultIntent());
        settle();
        final HouseGuardTimePlanActivity again = openAlarmPlan();
        settle();
        await(() -> {
            String t = text(again.findViewById(R.id.house_guard_time_span_custom_item));
            return t.contains("08:30") && t.contains("18:00");
        });
    }
}
