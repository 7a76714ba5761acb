/*
 * Opens the SD management screen for cam-1 and clicks its first plan row to start SdPlanActivity.
 * There it sets the start and end times to 08:00 and 18:00 through the time picker dialog and
 * saves with the title's right button. A fresh SD screen is then opened, and its only row's time
 * text must hold both times. open, times and pickTime are shared steps; times rebuilds each row
 * from the adapter to read its text.
 */
package com.garviza.video.plugin.c314.setting.sd_manage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.c314.setting.sd_manage.sd_plan.SdPlanActivity;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;

import com.garviza.video.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 3: the user opens the camera's SD record plan and picks 08:00 to 18:00 on the time wheels; the camera keeps it and the SD screen lists it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SdRecordPlanTimeTest extends CachedCameraSettingSupport {
    static SdManageActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SdManageActivity.start(host, "cam-1");
        final SdManageActivity manage = Robolectric.buildActivity(SdManageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        final ListView list = manage.findViewById(R.id.velravik_setting_sd_manage_list_lv);
        // Needs at least one row, since the test clicks and reads row 0.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return manage;
    }

    static java.util.List<String> times(SdManageActivity manage) {
        ListView list = manage.findViewById(R.id.velravik_setting_sd_manage_list_lv);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.sd_manage_tv_time)).getText().toString());
        }
        return out;
    }

    /** Opens a time row's picker, spins the wheels to the hour (minute 0) and confirms. */
    static void pickTime(SdPlanActivity plan, int row, int hour) {
        // The click opens the picker dialog; idling the main looper lets it appear before
        // getLatestDialog reads it.
        plan.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_selected_hour_time)).setSeletion(hour);
        ((WheelView) dialog.findViewById(R.id.wheel_selected_minute_time)).setSeletion(0);
        TextView ok = dialog.findViewById(R.id.velravik_setting_cruise_popup_ok);
        // Checks that the OK button carries the R.string.ok word before it is clicked.
        assertEquals("OK shows its word", plan.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
    }

    @Test
    public void planTimesArePickedKeptAndListed() throws Exception {
        SdManageActivity manage = open();
        // The first row must not already show 08:00, so a later match can only come from the pick.
        assertFalse(times(manage).get(0).contains("08:00"));
        ListView list = manage.findViewById(R.id.velravik_setting_sd_manage_list_lv);
        // Position 0 and id 0 go to the list's item click listener along with a freshly built row
        // view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        final SdPlanActivity plan = Robolectric.buildActivity(SdPlanActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        pickTime(plan, R.id.velravik_setting_sd_plan_start_time_rl, 8);
        pickTime(plan, R.id.velravik_setting_sd_plan_end_time_rl, 18);
        plan.findViewById(R.id.img_title_right).performClick();
        // Waits for the plan screen to finish after the save click before the list is read again.
        await(() -> plan.isFinishing());
        java.util.List<String> listed = times(open());
        // Exactly one row is expected, so the edit must change the existing plan rather than add a
        // second one.
        assertEquals(1, listed.size());
        assertTrue(listed.toString(), listed.get(0).contains("08:00") && listed.get(0).contains("18:00"));
    }
}
