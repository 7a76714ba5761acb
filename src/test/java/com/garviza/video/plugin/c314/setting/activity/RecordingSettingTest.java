/*
 * Exercises the SD-card settings of camera cam-1 as owner in four tests. They format the card from
 * local record management, switch the SD record plan off, keep it on when surplus plans exist, and
 * discard an edit of the plan's times. Each test builds screens from the intents Robolectric
 * records and waits for the SD status or the record plan to load. It then acts through clicks and
 * dialogs, and mostly reopens a fresh screen to read the stored state back. The owner type and
 * role are set before every test.
 */
package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.setting.cruise.widget.WheelView;
import com.velravik.sdk.device.SdkManager;
import com.velravik.sdk.device.bean.RecordPlan;
import com.velravik.sdk.device.constant.Weekday;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.platform.cache.DeviceCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.FakeCamera;

import java.time.Duration;

/** Settings part 2: local record management, opened from the recording settings, formats the camera's SD card when the user confirms; the SD record switch of the camera's record plan is switched off and read back off. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class RecordingSettingTest extends CachedCameraSettingSupport {
    public RecordingSettingTest() {
        super("113J", true);
    }

    @Before
    public void asOwner() {
        // the host's launch with getType=1 (owner), as BasePluginLaunchActivity takes it
        app.VelravikApplication.get().setOwnershipType(1);
        app.VelravikApplication.get().setRole("owner");
    }

    @Test
    public void sdCardIsFormattedFromLocalRecordManagement() throws Exception {
        // The device object is taken up front so that its commands list can be checked for the
        // format command at the end.
        final FakeCamera.Device cam = FakeCamera.get().device("cam-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingSettingActivity.start(host, "cam-1");
        RecordingSettingActivity recording = Robolectric.buildActivity(RecordingSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        recording.findViewById(R.id.s2_recording_local_rl).performClick();
        final LocalRecordManageActivity manage = Robolectric.buildActivity(LocalRecordManageActivity.class,
                shadowOf(recording).getNextStartedActivity()).setup().get();
        // The format button is tapped only once the SD status block is visible.
        await(() -> manage.findViewById(R.id.sd_status_ll).getVisibility() == View.VISIBLE);
        manage.findViewById(R.id.format_sd_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming in the dialog is the step that stands for the user's consent to format.
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        final String done = manage.getString(R.string.format_sd_card_success);
        // Polls for up to 60 s. Each pass runs queued main-looper work and then sleeps 50 ms so
        // that background work can post its result, and the loop ends early once the latest toast
        // is the success text.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Asserted again after the loop so that a timeout fails showing the last toast text
        // instead of passing quietly.
        assertEquals(done, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(cam.commands.contains("SdFormat"));
    }

    /** Opens the SD record management as the special live screen's settings open it. */
    static LocalRecordManageActivityDZ01 openLocalRecord() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocalRecordManageActivityDZ01.start(host, "cam-1");
        return Robolectric.buildActivity(LocalRecordManageActivityDZ01.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void sdRecordIsSwitchedOffAndReadBackOff() throws Exception {
        final LocalRecordManageActivityDZ01 first = openLocalRecord();
        final CompoundButton toggle = first.findViewById(R.id.toggle_local_record);
        // A non-null recordPlan is the sign that the plan has loaded; before that, the toggle's
        // state is not checked.
        await(() -> first.recordPlan != null);
        // The plan starts with SD recording on, so the click below turns it off.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        settle();
        final LocalRecordManageActivityDZ01 again = openLocalRecord();
        await(() -> again.recordPlan != null);
        // A freshly opened screen reads the plan again, and its toggle must be off.
        assertFalse(((CompoundButton) again.findViewById(R.id.toggle_local_record)).isChecked());
    }

    @Test
    public void sdRecordStaysOnWhenSurplusPlansAreCleared() throws Exception {
        // the camera holds three record plans; the screen shows the first two and writes the third back
        for (int no = 1; no <= 3; no++) {
            // Writes plans 1 to 3 on channel 1 straight through the SDK before the screen opens.
            // Plan 1 is open from 00:00:00 to 23:59:00 every day; plans 2 and 3 are closed, with
            // start and end both 00:00:00. toBlocking().first() makes each write finish before the
            // next one starts.
            RecordPlan plan = new RecordPlan();
            plan.setRecord_no(no);
            plan.setStatus_open(no == 1);
            plan.setStart_time("00:00:00");
            plan.setEnd_time(no == 1 ? "23:59:00" : "00:00:00");
            plan.setWeek(Weekday.everyday());
            SetRecordPlanRequest request = new SetRecordPlanRequest();
            request.setCh_no(1);
            request.setRecordPlan(plan);
            SdkManager.get().command().setRecordPlan(DeviceCache.getInstance().getDevice("cam-1").getCmdDeviceInfo(), request).toBlocking().first();
        }
        final LocalRecordManageActivityDZ01 first = openLocalRecord();
        await(() -> first.recordPlan != null);
        settle();
        // Plan 1 is the only open plan, so the toggle is checked; the second open confirms that
        // the write-back of plan 3 left recording on.
        assertTrue(((CompoundButton) first.findViewById(R.id.toggle_local_record)).isChecked());
        final LocalRecordManageActivityDZ01 again = openLocalRecord();
        await(() -> again.recordPlan != null);
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle_local_record)).isChecked());
    }

    @Test
    public void discardedPlanEditHandsBackThePlanAsOpened() throws Exception {
        final LocalRecordManageActivityDZ01 manage = openLocalRecord();
        await(() -> manage.recordPlan != null);
        manage.findViewById(R.id.local_record_rl).performClick();
        // The intent is taken before the plan screen is built, so the start time as sent can be
        // compared with the one handed back.
        Intent started = shadowOf(manage).getNextStartedActivity();
        String start = ((RecordPlan) started.getSerializableExtra(SdTimePlanActivity.EXTRA_CRUISE_PLAN)).getStart_time();
        SdTimePlanActivity plan = Robolectric.buildActivity(SdTimePlanActivity.class, started).setup().get();
        // the user drags the start wheel to 6 h, then closes and discards the change
        WheelView from = plan.findViewById(R.id.wheel_selected_cruise_from);
        // A row's height is the wheel's height divided by its visible rows (offset*2+1). For
        // example, a height of 300 with offset 1 gives 100 px rows, so scrolling to 600 puts row 6
        // at the selection.
        from.scrollTo(0, 6 * from.getHeight() / (from.getOffset() * 2 + 1));
        long now = SystemClock.uptimeMillis();
        // The ACTION_UP ends the drag the way a lifted finger would, and idleFor then runs 500 ms
        // of main-looper time so the wheel's timed work can complete.
        from.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        plan.findViewById(R.id.img_titlebar_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK in the close dialog discards the change and finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        assertTrue(plan.isFinishing());
        Intent result = shadowOf(plan).getResultIntent();
        // With a default of true, a missing EXTRA_HAVE also fails this assert; the result must say
        // no change was kept and carry the plan with its original start time.
        assertFalse(result.getBooleanExtra(SdTimePlanActivity.EXTRA_HAVE, true));
        assertEquals(start, ((RecordPlan) result.getSerializableExtra(SdTimePlanActivity.EXTRA_SET_HAVE)).getStart_time());
    }
}
