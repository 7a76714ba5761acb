package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.garviza.video.plugin.device.setting.HouseGuardSettingActivity;
import android.widget.TextView;

import com.garviza.video.plugin.c314.setting.net.NetInfoActivity;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.constant.DeviceType;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Settings part 2: from the security settings the owner picks the night alarm plan of the house guard; the camera keeps it and the plan screen reads it back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SecurityAlarmPlanTest extends CachedCameraSettingSupport {
    /** Opens the alarm plan screen as the user does: security settings, house guard, its time plan. */
    static HouseGuardTimePlanActivity openAlarmPlan() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SecuritySettingActivity.launch(host, "cam-1");
        SecuritySettingActivity security = Robolectric.buildActivity(SecuritySettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        security.findViewById(R.id.s2_security_house_guard_item).performClick();
        final HouseGuardSettingActivity guard = Robolectric.buildActivity(HouseGuardSettingActivity.class,
                shadowOf(security).getNextStartedActivity()).setup().get();
        final Intent[] next = new Intent[1];
        await(() -> {
            guard.findViewById(R.id.house_guard_time_plan_rl).performClick();
            next[0] = shadowOf(guard).getNextStartedActivity();
            return next[0] != null;
        });
        return Robolectric.buildActivity(HouseGuardTimePlanActivity.class, next[0]).setup().get();
    }

    static boolean chosen(Activity a, int image) {
        return shadowOf(((ImageView) a.findViewById(image)).getDrawable()).getCreatedFromResId() == R.drawable.dot_choose;
    }

    @Test
    public void nightAlarmPlanIsChosenAndReadBack() throws Exception {
        HouseGuardTimePlanActivity first = openAlarmPlan();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.house_guard_time_span_night_ll).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        final HouseGuardTimePlanActivity again = openAlarmPlan();
        await(() -> chosen(again, R.id.house_guard_time_span_night_img));
        assertFalse(chosen(again, R.id.house_guard_time_span_all_day_img));
    }
}
