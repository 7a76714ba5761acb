package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.FakeCamera;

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
        final FakeCamera.Device cam = FakeCamera.get().device("cam-1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingSettingActivity.start(host, "cam-1");
        RecordingSettingActivity recording = Robolectric.buildActivity(RecordingSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        recording.findViewById(R.id.s2_recording_local_rl).performClick();
        final LocalRecordManageActivity manage = Robolectric.buildActivity(LocalRecordManageActivity.class,
                shadowOf(recording).getNextStartedActivity()).setup().get();
        await(() -> manage.findViewById(R.id.sd_status_ll).getVisibility() == View.VISIBLE);
        manage.findViewById(R.id.format_sd_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.velravik_info_dialog_ok_btn).performClick();
        final String done = manage.getString(R.string.format_sd_card_success);
        long end = System.currentTimeMillis() + 60_000;
        while (!done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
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
        await(() -> first.recordPlan != null);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        settle();
        final LocalRecordManageActivityDZ01 again = openLocalRecord();
        await(() -> again.recordPlan != null);
        assertFalse(((CompoundButton) again.findViewById(R.id.toggle_local_record)).isChecked());
    }
}
