/*
 * Tests the safeguard plan screen and the screens it opens for a result. open() starts
 * SafeGuardPlanActivity for cam-1 and waits until the motion label reads medium, so later clicks
 * act on a loaded screen. The level and plan tests click a row, build the child activity from the
 * recorded IntentForResult, pick a value, confirm with title_ensure, and hand the child's result
 * code and Intent back with receiveResult, because activities built separately by Robolectric do
 * not pass results to each other. Other tests cover an offline camera and the notification
 * switches.
 */
package com.garviza.video.plugin.setting.safeguard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.device.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 4: the safeguard screen shows the camera's guard plan and levels; the user picks motion and sound levels and adds a custom plan, and the screen shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SafeguardJobsTest extends CachedCameraSettingSupport {
    /**
     * Reads the view's text as a String; the id must name a TextView in the activity's layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Shared start for most tests. It returns only after the motion label shows the medium level
     * the loaded settings carry, so a test never acts on the screen before its values arrive.
     */
    static SafeGuardPlanActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SafeGuardPlanActivity.start(host, "cam-1", 1);
        final SafeGuardPlanActivity s = Robolectric.buildActivity(SafeGuardPlanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        final String medium = s.getString(R.string.alarm_level_medium);
        awaitTicking(() -> medium.equals(text(s, R.id.safeguard_motion_tv)));
        return s;
    }

    @Test
    public void motionLevelFromSettingsIsPickedAndShown() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host, "cam-1");
        // SettingActivity.start records a start for a result, so its Intent comes from
        // getNextStartedActivityForResult.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.findViewById(R.id.notify_manange_rl).isShown());
        setting.findViewById(R.id.notify_manange_rl).performClick();
        Intent toGuard = shadowOf(setting).getNextStartedActivity();
        // Only the target class is checked here; the plan screen is then opened fresh through
        // open() rather than from toGuard.
        assertEquals(SafeGuardPlanActivity.class.getName(), toGuard.getComponent().getClassName());
        final SafeGuardPlanActivity s = open();
        s.findViewById(R.id.safeguard_motion_rl).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toLevel = shadowOf(s).getNextStartedActivityForResult();
        MotionLevelActivity level = Robolectric.buildActivity(MotionLevelActivity.class, toLevel.intent).setup().get();
        level.findViewById(R.id.alarm_level_high_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming finishes the level screen; the picked level reaches the plan screen only
        // through the result it set.
        level.findViewById(R.id.title_ensure).performClick();
        assertTrue(level.isFinishing());
        // receiveResult delivers the child's result to s as onActivityResult would, matched to the
        // request by toLevel.intent.
        shadowOf(s).receiveResult(toLevel.intent, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
        assertEquals(s.getString(R.string.alarm_level_high), text(s, R.id.safeguard_motion_tv));
    }

    @Test
    public void soundLevelIsPickedAndShown() throws Exception {
        SafeGuardPlanActivity s = open();
        s.findViewById(R.id.safeguard_sound_rl).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toLevel = shadowOf(s).getNextStartedActivityForResult();
        SoundLevelActivity level = Robolectric.buildActivity(SoundLevelActivity.class, toLevel.intent).setup().get();
        // Same path as the motion level, with the low level and the sound row.
        level.findViewById(R.id.alarm_level_low_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        level.findViewById(R.id.title_ensure).performClick();
        assertTrue(level.isFinishing());
        shadowOf(s).receiveResult(toLevel.intent, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
        assertEquals(s.getString(R.string.alarm_level_low), text(s, R.id.safeguard_sound_tv));
    }

    @Test
    public void customPlanIsAddedToTheList() throws Exception {
        SafeGuardPlanActivity s = open();
        s.findViewById(R.id.safeguard_time_custom_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the custom plan marks its row with dot_choose before a plan is added.
        assertEquals(R.drawable.dot_choose, shadowOf(((android.widget.ImageView) s.findViewById(R.id.img_custom_select)).getDrawable()).getCreatedFromResId());
        s.findViewById(R.id.add_safeguard_time_sustom).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toPlan = shadowOf(s).getNextStartedActivityForResult();
        AlarmPlanActivity plan = Robolectric.buildActivity(AlarmPlanActivity.class, toPlan.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        plan.findViewById(R.id.velravik_setting_sd_plan_start_time_rl).performClick();
        // The start-time row shows a TimePickerDialog, taken here as the latest dialog shown.
        android.app.TimePickerDialog tp = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        tp.updateTime(7, 30);
        // updateTime only moves the picker; the positive click is what passes 07:30 to the plan
        // screen's listener.
        tp.onClick(tp, android.content.DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        plan.findViewById(R.id.velravik_setting_sd_plan_end_time_rl).performClick();
        tp = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // The end time 09:00 follows the start, giving the plan 07:30 to 09:00.
        tp.updateTime(9, 0);
        tp.onClick(tp, android.content.DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
        plan.findViewById(R.id.title_ensure).performClick();
        assertTrue(plan.isFinishing());
        shadowOf(s).receiveResult(toPlan.intent, shadowOf(plan).getResultCode(), shadowOf(plan).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView lv = s.findViewById(R.id.velravik_setting_sd_manage_list_lv);
        // Exactly one entry is expected, the plan just added.
        assertEquals(1, lv.getAdapter().getCount());
        com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan added = (com.garviza.video.plugin.c314.setting.safeguard.model.GuardPlan) lv.getAdapter().getItem(0);
        // startsWith lets the stored time carry more after 07:30; the message shows the actual
        // value if it fails.
        assertTrue(added.getStart_time(), added.getStart_time().startsWith("07:30"));
    }

    @Test
    public void screenWhosePlanDidNotLoadTakesAllDayAndBack() throws Exception {
        // With cam-1 offline the plan does not load, so the screen is opened directly instead of
        // through open(), which waits for the medium label.
        standin.camera.FakeCamera.get().setOnline("cam-1", false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SafeGuardPlanActivity.start(host, "cam-1", 1);
        SafeGuardPlanActivity s = Robolectric.buildActivity(SafeGuardPlanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        s.findViewById(R.id.safeguard_time_allday_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.dot_choose, shadowOf(((android.widget.ImageView) s.findViewById(R.id.img_allday_select)).getDrawable()).getCreatedFromResId());
        s.findViewById(R.id.img_titlebar_left).performClick();
        // The title bar's left button finishes the screen even though nothing loaded.
        assertTrue("back closes the screen", s.isFinishing());
    }

    @Test
    public void perTypeSwitchesShowOnlyWhileNotificationsAreOn() throws Exception {
        SafeGuardPlanActivity s = open();
        android.widget.CompoundButton notify = s.findViewById(R.id.toggle_notify_enable);
        // Notifications start off, and with them the per-type switches are hidden.
        assertFalse(notify.isChecked());
        assertFalse(s.findViewById(R.id.toggle_body_warn).isShown());
        // performClick toggles the switch and runs its listener at once, so visibility is checked
        // without idling the looper.
        notify.performClick();
        assertTrue(s.findViewById(R.id.toggle_body_warn).isShown());
        assertTrue(s.findViewById(R.id.toggle_log_off).isShown());
        notify.performClick();
        assertFalse(s.findViewById(R.id.toggle_body_warn).isShown());
    }
}
