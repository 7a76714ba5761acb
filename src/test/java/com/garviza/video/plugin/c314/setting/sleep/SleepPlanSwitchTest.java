package com.garviza.video.plugin.c314.setting.sleep;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings part 2: the sleep plan's master switch is read from the camera, switched on by the user and read back on, with the camera's plan. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SleepPlanSwitchTest extends CachedCameraSettingSupport {
    static SleepManageActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SleepManageActivity.start(host, "cam-1");
        Intent started = shadowOf(host).getNextStartedActivity();
        final SleepManageActivity a = Robolectric.buildActivity(SleepManageActivity.class, started).setup().get();
        await(() -> a.planData != null);
        return a;
    }

    /** Whether the sleep screen lists the whole day, 0 h to 24 h of the same day. */
    static boolean wholeDay(SleepManageActivity a) {
        String t = ((TextView) a.findViewById(R.id.slee_plan_timer_tv)).getText().toString();
        return t.startsWith("0 ") && t.contains(" 24 ") && !t.contains(a.getString(R.string.morrow));
    }

    @Test
    public void masterSwitchIsSetAndReadBack() throws Exception {
        SleepManageActivity first = open();
        // a camera never given a plan answers its factory plan: every day, the whole day
        assertTrue(wholeDay(first));
        final CompoundButton toggle = first.findViewById(R.id.toggle_sleep_recognize);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(toggle.isChecked());
        settle();
        final SleepManageActivity again = open();
        await(() -> ((CompoundButton) again.findViewById(R.id.toggle_sleep_recognize)).isChecked());
        assertTrue(wholeDay(again));
        assertTrue(again.planData.isAllDaysEnabled());
    }
}
