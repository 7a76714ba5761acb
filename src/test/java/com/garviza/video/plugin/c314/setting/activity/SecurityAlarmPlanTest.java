/*
 * Picks house-guard alarm plans on camera cam-1 through HouseGuardTimePlanActivity and checks
 * which plan image is marked chosen. One test reopens the screen to read the night plan back. The
 * other takes the camera offline and checks that a failed pick of the day plan leaves night
 * marked.
 */
package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings part 2: from the security settings the owner picks the night alarm plan of the house guard; the camera keeps it and the plan screen reads it back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SecurityAlarmPlanTest extends CachedCameraSettingSupport {
    public SecurityAlarmPlanTest() {
        super("113J", true);
    }

    static boolean chosen(Activity a, int image) {
        // Compares the resource the image's drawable was created from, as Robolectric's shadow
        // records it, with R.drawable.dot_choose.
        return shadowOf(((ImageView) a.findViewById(image)).getDrawable()).getCreatedFromResId() == R.drawable.dot_choose;
    }

    @Test
    public void nightAlarmPlanIsChosenAndReadBack() throws Exception {
        HouseGuardTimePlanActivity first = openAlarmPlan();
        settle();
        first.findViewById(R.id.house_guard_time_span_night_ll).performClick();
        settle();
        final HouseGuardTimePlanActivity again = openAlarmPlan();
        await(() -> chosen(again, R.id.house_guard_time_span_night_img));
        assertFalse(chosen(again, R.id.house_guard_time_span_all_day_img));
    }

    @Test
    public void failedPlanPickShowsTheSavedPlanAgain() throws Exception {
        HouseGuardTimePlanActivity plan = openAlarmPlan();
        settle();
        plan.findViewById(R.id.house_guard_time_span_night_ll).performClick();
        settle();
        // Night was picked while the camera was online, so the failed pick has a saved plan to
        // fall back to.
        standin.camera.FakeCamera.get().setOnline("cam-1", false);
        plan.findViewById(R.id.house_guard_time_span_day_ll).performClick();
        settle();
        assertTrue(chosen(plan, R.id.house_guard_time_span_night_img));
        assertFalse(chosen(plan, R.id.house_guard_time_span_day_img));
    }
}
