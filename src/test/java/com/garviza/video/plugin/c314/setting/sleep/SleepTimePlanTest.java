package com.garviza.video.plugin.c314.setting.sleep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Settings part 2: the user drags the sleep plan's hour wheels to 8 to 18; the camera keeps the plan and the sleep screen lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SleepTimePlanTest extends CachedCameraSettingSupport {
    static SleepManageActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SleepManageActivity.start(host, "cam-1");
        final SleepManageActivity a = Robolectric.buildActivity(SleepManageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // the plan read from the camera shows its switch (a failed read shows the reload text)
        await(() -> a.planData != null && a.findViewById(R.id.toggle_sleep_recognize).isShown());
        return a;
    }

    /** A user's drag: the wheel is scrolled to the row, the finger lifts, and the scroll-end check runs on the main looper. */
    static void drag(WheelView wheel, int row) {
        int itemHeight = wheel.getHeight() / (wheel.getOffset() * 2 + 1);
        assertTrue(itemHeight > 0);
        wheel.scrollTo(0, row * itemHeight);
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void hoursAreDraggedKeptAndListed() throws Exception {
        SleepManageActivity manage = open();
        manage.findViewById(R.id.slee_plan_timer_rl).performClick();
        Intent started = shadowOf(manage).getNextStartedActivity();
        TimePlanActivity plan = Robolectric.buildActivity(TimePlanActivity.class, started).setup().get();
        drag(plan.findViewById(R.id.wheel_selected_cruise_from), 8);
        drag(plan.findViewById(R.id.wheel_selected_cruise_to), 18);
        plan.findViewById(R.id.img_title_right).performClick();
        assertTrue(plan.isFinishing());
        ShadowActivity sp = shadowOf(plan);
        shadowOf(manage).receiveResult(started, sp.getResultCode(), sp.getResultIntent());
        settle();
        final SleepManageActivity again = open();
        await(() -> {
            String t = ((TextView) again.findViewById(R.id.slee_plan_timer_tv)).getText().toString();
            return t.startsWith("8 ") && t.contains(" 18 ");
        });
    }
}
