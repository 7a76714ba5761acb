package com.garviza.video.plugin.setting.cruise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.device.setting.SettingActivity;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.platform.cache.DeviceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 4: timed cruise is switched, its mode chosen and its plan time set on the camera, and each reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class CruiseJobsTest extends CachedCameraSettingSupport {
    /**
     * The toggle becoming visible is taken as the sign that the screen has loaded the camera's
     * cruise state.
     */
    static TimingCruiseActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TimingCruiseActivity.start(host, "cam-1");
        final TimingCruiseActivity t = Robolectric.buildActivity(TimingCruiseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        awaitTicking(() -> t.findViewById(R.id.toggle_cruise).isShown());
        return t;
    }

    /** The user drags a wheel to an item and lets go. */
    static void drag(WheelView wheel, int index) throws Exception {
        // The row height is taken from the first item of the wheel's inner group. Scrolling to
        // index × height puts that item under the selection: with 40 px rows, index 15 gives
        // scrollY 600.
        int h = ((android.view.ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        wheel.scrollTo(0, index * h);
        long t = android.os.SystemClock.uptimeMillis();
        // Only a lift is sent, at (0, 0) and with no down before it. It stands for the finger
        // letting go after the scrollTo, which is what makes the wheel settle on the item.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // Five 100 ms idles move the looper clock 500 ms forward in steps. Work that the wheel
        // posts with a delay inside that span therefore runs before the next step.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * The hour and minute are passed to drag as wheel indexes. The later check for "09:15-17:00"
     * relies on index and value being the same.
     */
    static void pickTime(Activity a, int row, int hour, int minute) throws Exception {
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the time picker opened by the row click just above.
        Dialog d = ShadowDialog.getLatestDialog();
        drag(d.findViewById(R.id.wheel_selected_hour_time), hour);
        drag(d.findViewById(R.id.wheel_selected_minute_time), minute);
        d.findViewById(R.id.velravik_setting_cruise_popup_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cruiseFromSettingsIsSwitchedOnAndReadBack() throws Exception {
        // the host launched the plug-in for the device's owner: owner-only rows show
        app.VelravikApplication.getInstance().setOwnershipType(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host, "cam-1");
        // The settings screen is started for a result, so its intent is taken from the for-result
        // record. The cruise screen, by contrast, is read with getNextStartedActivity.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.findViewById(R.id.timing_cruise_rl).isShown());
        setting.findViewById(R.id.timing_cruise_rl).performClick();
        Intent toCruise = shadowOf(setting).getNextStartedActivity();
        final TimingCruiseActivity t = Robolectric.buildActivity(TimingCruiseActivity.class, toCruise).setup().get();
        awaitTicking(() -> t.findViewById(R.id.toggle_cruise).isShown());
        CompoundButton sw = t.findViewById(R.id.toggle_cruise);
        assertFalse(sw.isChecked());
        // The switch is flipped in code, and settle lets the resulting work with the camera finish
        // before the read-back.
        sw.setChecked(true);
        settle();
        final TimingCruiseActivity again = open();
        awaitTicking(() -> ((CompoundButton) again.findViewById(R.id.toggle_cruise)).isChecked() && again.findViewById(R.id.cruise_gap_rl).isShown());
        // Switching cruise on without picking a mode leaves the all-ground dot chosen on the
        // reopened screen.
        assertEquals(R.drawable.dot_choose, shadowOf(((android.widget.ImageView) again.findViewById(R.id.img_all_ground_cruise)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cruisePlanTimeIsSetAndShown() throws Exception {
        TimingCruiseActivity t = open();
        ((CompoundButton) t.findViewById(R.id.toggle_cruise)).setChecked(true);
        settle();
        t.findViewById(R.id.cruise_gap_rl).performClick();
        // The record is kept so that its intent can later match the result handed back at
        // receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult toPlan = shadowOf(t).getNextStartedActivityForResult();
        final CruisePlanActivity plan = Robolectric.buildActivity(CruisePlanActivity.class, toPlan.intent).setup().get();
        settle();
        pickTime(plan, R.id.setting_cruise_plan_start_time_item, 9, 15);
        pickTime(plan, R.id.setting_cruise_plan_end_time_item, 17, 0);
        plan.findViewById(R.id.img_title_right).performClick();
        awaitTicking(() -> plan.isFinishing());
        // The plan screen must report success in its result before the result is passed on.
        assertTrue(shadowOf(plan).getResultIntent().getBooleanExtra(CruisePlanActivity.PLAN_SUCCESS_EXTRA, false));
        shadowOf(t).receiveResult(toPlan.intent, shadowOf(plan).getResultCode(), shadowOf(plan).getResultIntent());
        settle();
        final TimingCruiseActivity again = open();
        // The assertion uses startsWith because the row's text may carry more after the time
        // range.
        awaitTicking(() -> ((TextView) again.findViewById(R.id.tv_cruise_gap_time)).getText().toString().startsWith("09:15-17:00"));
    }

    @Test
    public void failedTurnOffKeepsCruiseOnAfterThePlanIsSet() throws Exception {
        TimingCruiseActivity t = open();
        CompoundButton sw = t.findViewById(R.id.toggle_cruise);
        sw.setChecked(true);
        settle();
        // Taking the camera offline makes the turn-off fail.
        standin.camera.FakeCamera.get().setOnline("cam-1", false);
        sw.setChecked(false);
        settle();
        // After the failed turn-off, the switch must be back on and the interval row still usable.
        assertTrue("the failed turn-off leaves cruise on", sw.isChecked());
        assertTrue("with its interval row", t.findViewById(R.id.cruise_gap_rl).isShown() && t.findViewById(R.id.cruise_gap_rl).isEnabled());
        // The camera comes back online before the plan is set, so only the turn-off saw it
        // offline.
        standin.camera.FakeCamera.get().setOnline("cam-1", true);
        t.findViewById(R.id.cruise_gap_rl).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toPlan = shadowOf(t).getNextStartedActivityForResult();
        final CruisePlanActivity plan = Robolectric.buildActivity(CruisePlanActivity.class, toPlan.intent).setup().get();
        settle();
        pickTime(plan, R.id.setting_cruise_plan_start_time_item, 9, 15);
        pickTime(plan, R.id.setting_cruise_plan_end_time_item, 17, 0);
        plan.findViewById(R.id.img_title_right).performClick();
        awaitTicking(() -> plan.isFinishing());
        shadowOf(t).receiveResult(toPlan.intent, shadowOf(plan).getResultCode(), shadowOf(plan).getResultIntent());
        settle();
        final TimingCruiseActivity again = open();
        // Setting the plan after the failed turn-off must not turn cruise off on the camera.
        assertTrue("the camera still cruises", ((CompoundButton) again.findViewById(R.id.toggle_cruise)).isChecked());
    }

    @Test
    public void prePointCruiseIsChosenAndReadBack() throws Exception {
        // Two preset points, ids 1 and 2, are written to channel 1 through the SDK before the
        // screen opens, so that the pre-point mode has points to cruise.
        com.velravik.sdk.device.bean.CmdDeviceInfo info = DeviceCache.getInstance().getDevice("cam-1").getCmdDeviceInfo();
        for (int id = 1; id <= 2; id++) {
            com.velravik.sdk.device.bean.Psp_PspInfo psp = new com.velravik.sdk.device.bean.Psp_PspInfo();
            psp.setPsp_id(id);
            psp.setPsp_name("point " + id);
            psp.setIs_set(true);
            com.velravik.sdk.device.service.request.SetPSPRequest req = new com.velravik.sdk.device.service.request.SetPSPRequest();
            req.setCh_no(1);
            req.setPsp(psp);
            // toBlocking().first() waits for the first emission of each call, so both points exist
            // before the screen opens.
            SdkManager.get().command().presetPoint().setPSP(info, req).toBlocking().first();
        }
        TimingCruiseActivity t = open();
        ((CompoundButton) t.findViewById(R.id.toggle_cruise)).setChecked(true);
        settle();
        t.findViewById(R.id.img_pre_point_cruise).performClick();
        settle();
        final TimingCruiseActivity again = open();
        awaitTicking(() -> ((CompoundButton) again.findViewById(R.id.toggle_cruise)).isChecked()
            && shadowOf(((android.widget.ImageView) again.findViewById(R.id.img_pre_point_cruise)).getDrawable()).getCreatedFromResId() == R.drawable.dot_choose);
        // Choosing pre-point cruise must also move the all-ground dot to not chosen, so the two
        // modes never show as chosen together.
        assertEquals(R.drawable.dot_not_choose, shadowOf(((android.widget.ImageView) again.findViewById(R.id.img_all_ground_cruise)).getDrawable()).getCreatedFromResId());
    }
}
