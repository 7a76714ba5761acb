/*
 * Tests the AI settings screen and the lock-home timing screens for cam-1 under Robolectric. Most
 * tests open the AI screen through open, which marks the terms as accepted. They change one
 * setting by switch or level dialog, let work settle, and open a fresh screen whose view must show
 * the change. One test instead walks from the settings screen through the terms screen and privacy
 * dialog. The lock-home tests pick a preset or edit a custom plan, then check the chosen dot on a
 * reopened timing screen.
 */
package com.garviza.video.plugin.camera.setting.ai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.aiprotocal.AIprotocolActivity;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.device.setting.SettingActivity;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.platform.cache.DeviceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 4: the AI settings screen reads each detection setting from the camera, the user changes it, and it reads back changed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SettingAIJobsTest extends CachedCameraSettingSupport {
    /** Opens the AI screen as a user who already accepted the AI terms does. */
    static SettingAIActivity open() throws Exception {
        // This is the same flag the first test waits for after the privacy dialog is accepted.
        // Setting it up front stands for a user who already accepted.
        app.VelravikApplication.getInstance().setSharedFlag(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingAIActivity.start(host, "cam-1");
        final SettingAIActivity ai = Robolectric.buildActivity(SettingAIActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The screen counts as ready once its progress view is hidden and the human switch is
        // shown.
        await(() -> !ai.findViewById(R.id.huamna_decton_progress).isShown() && ai.findViewById(R.id.human_move_recognize).isShown());
        return ai;
    }

    @Test
    public void humanDetectionFromSettingsThroughTermsIsSwitchedAndReadBack() throws Exception {
        // the host launched the plug-in for the device's owner: owner-only rows show
        app.VelravikApplication.getInstance().setOwnershipType(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host, "cam-1");
        // SettingActivity.start launches for a result, so its intent is taken from the for-result
        // record.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.findViewById(R.id.setting_ai_rl).isShown());
        setting.findViewById(R.id.setting_ai_rl).performClick();
        Intent toTerms = shadowOf(setting).getNextStartedActivity();
        // From settings, the AI row goes first to the terms screen, not straight to the AI screen.
        assertEquals(AIprotocolActivity.class.getName(), toTerms.getComponent().getClassName());
        AIprotocolActivity terms = Robolectric.buildActivity(AIprotocolActivity.class, toTerms).setup().get();
        terms.findViewById(R.id.tv_open_ai).performClick();
        Intent toAi = shadowOf(terms).getNextStartedActivity();
        final SettingAIActivity ai = Robolectric.buildActivity(SettingAIActivity.class, toAi).setup().get();
        // The latest dialog after the AI screen is built gets confirmed, and then the test waits
        // for the shared flag.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        await(() -> app.VelravikApplication.getInstance().isSharedFlag());
        final CompoundButton human = ai.findViewById(R.id.human_move_recognize);
        await(() -> !ai.findViewById(R.id.huamna_decton_progress).isShown() && human.isShown());
        // The switch is off at first, so a checked switch on the reopened screen comes from the
        // change.
        assertFalse(human.isChecked());
        human.setChecked(true);
        settle();
        // open builds a new activity, so its switch state is not carried over from this one's
        // views.
        final SettingAIActivity again = open();
        await(() -> ((CompoundButton) again.findViewById(R.id.human_move_recognize)).isChecked());
    }

    @Test
    public void babyCryIsSwitchedAndReadBack() throws Exception {
        SettingAIActivity ai = open();
        CompoundButton cry = ai.findViewById(R.id.toggle_baby_cry);
        assertFalse(cry.isChecked());
        cry.setChecked(true);
        settle();
        final SettingAIActivity again = open();
        await(() -> ((CompoundButton) again.findViewById(R.id.toggle_baby_cry)).isChecked());
    }

    @Test
    public void motionTrackIsSwitchedAndReadBack() throws Exception {
        final SettingAIActivity ai = open();
        final CompoundButton track = ai.findViewById(R.id.velravik_setting_motion_track_stb);
        // Motion tracking has its own progress view, separate from the one open waits for.
        await(() -> !ai.findViewById(R.id.motion_track_progress).isShown() && track.isShown());
        assertFalse(track.isChecked());
        track.setChecked(true);
        settle();
        final SettingAIActivity again = open();
        await(() -> ((CompoundButton) again.findViewById(R.id.velravik_setting_motion_track_stb)).isChecked());
    }

    @Test
    public void motionLevelIsPickedAndReadBack() throws Exception {
        SettingAIActivity ai = open();
        // The row opens a level dialog; a level is picked and OK confirms it.
        ai.findViewById(R.id.physics_move_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_level_high).performClick();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_ok).performClick();
        settle();
        final SettingAIActivity again = open();
        final String want = again.getString(R.string.alarm_level_high);
        // The value is compared against the localised label, so the check follows the string
        // resource rather than a fixed word.
        await(() -> want.equals(((TextView) again.findViewById(R.id.physics_move_tv)).getText().toString()));
    }

    @Test
    public void soundLevelIsPickedAndReadBack() throws Exception {
        SettingAIActivity ai = open();
        ai.findViewById(R.id.security_sound_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_level_low).performClick();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_ok).performClick();
        settle();
        final SettingAIActivity again = open();
        final String want = again.getString(R.string.sound_alarm_level_low);
        await(() -> want.equals(((TextView) again.findViewById(R.id.security_sound_tv)).getText().toString()));
    }

    static LockHomeTimingActivity openTiming() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LockHomeTimingActivity.start(host, "cam-1", 2, 2, 1, 1);
        final LockHomeTimingActivity t = Robolectric.buildActivity(LockHomeTimingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        return t;
    }

    static int dot(Activity a, int id) {
        // Robolectric's drawable shadow records the resource id an image was loaded from, so dots
        // are compared by resource rather than by pixels.
        return shadowOf(((android.widget.ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The user drags a wheel to an hour and lets go. */
    static void drag(com.garviza.video.plugin.setting.cruise.widget.WheelView wheel, int hour) throws Exception {
        // Row height is taken from the first view inside the wheel's first child, and the scroll
        // offset is hour × that height. For example, rows 40 px high put hour 10 at y = 400.
        int h = ((android.view.ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, hour * h);
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // Five 100 ms idles give 500 ms of main looper time for scroll-end work posted after the
        // lift.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void lockHomePresetIsSavedAndReadBack() throws Exception {
        LockHomeTimingActivity t = openTiming();
        // Picks the 8-to-18 preset; the reopened screen must mark it chosen and the all-day preset
        // not chosen.
        t.findViewById(R.id.rl_8_18).performClick();
        settle();
        final LockHomeTimingActivity again = openTiming();
        await(() -> dot(again, R.id.img_8_18) == R.drawable.dot_choose && dot(again, R.id.img_all) == R.drawable.dot_not_choose);
    }

    @Test
    public void lockHomeCustomTimePlanIsEditedAndReadBack() throws Exception {
        LockHomeTimingActivity t = openTiming();
        t.findViewById(R.id.rl_all).performClick();
        settle();
        t.findViewById(R.id.custom_timer_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        t.findViewById(R.id.cruise_gap_rl).performClick();
        // The plan screen is started for a result, which is handed back by hand after the save
        // below.
        org.robolectric.shadows.ShadowActivity.IntentForResult toPlan = shadowOf(t).getNextStartedActivityForResult();
        LockHomeTimePlanActivity plan = Robolectric.buildActivity(LockHomeTimePlanActivity.class, toPlan.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drag(plan.findViewById(R.id.wheel_selected_cruise_from), 10);
        drag(plan.findViewById(R.id.wheel_selected_cruise_to), 16);
        plan.findViewById(R.id.velravik_setting_cruise_plan_repeat_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_setting_alarm_popup_repeat_weekend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        plan.findViewById(R.id.img_title_right).performClick();
        assertTrue(plan.isFinishing());
        shadowOf(t).receiveResult(toPlan.intent, shadowOf(plan).getResultCode(), shadowOf(plan).getResultIntent());
        settle();
        // Reads the saved plan straight from the camera through the SDK. toBlocking().first()
        // waits for the first answer, and the first plan in it is checked.
        com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse.SafeGuardPlan saved = SdkManager.get().command().getSafeGuardPlan(
            DeviceCache.getInstance().getDevice("cam-1").getCmdDeviceInfo(), new com.velravik.sdk.device.service.request.GetSafeGuardPlanRequest(1)).toBlocking().first().getPlans()[0];
        assertTrue(saved.getStartTime(), saved.getStartTime().startsWith("10:00"));
        // Keep time is the span length: 16 − 10 gives 06:00.
        assertTrue(saved.getKeepTime(), saved.getKeepTime().startsWith("06:00"));
        // Saturday and Sunday only
        assertArrayEquals(new boolean[]{false, false, false, false, false, true, true}, saved.getPlanExistOfDays());
        final LockHomeTimingActivity again = openTiming();
        // On the reopened screen, the custom dot must be chosen and its gap row enabled.
        await(() -> dot(again, R.id.custom_timer_iv) == R.drawable.dot_choose && again.findViewById(R.id.cruise_gap_rl).isEnabled());
    }
}
