/*
 * Opens DeviceSettingActivity for cam-1 from a bare host activity, changes one setting as a user
 * would, and then opens a second instance to check the camera reports the change. The volume test
 * drags the dialog's seek bar with synthetic touch events, and the LED, sleep and DV kit tests
 * click their switches. status reads the text in an item's status view. Between the change and the
 * reopen, each test either waits on the new value or calls settle, so the camera's answer is in
 * before the second screen reads it.
 */
package com.garviza.video.plugin.c314.setting.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.dvkit.DeviceDvKitManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 2: the device settings screen reads the camera's volume, LED and sleep state and opens its DV kit switch; what the user changes reads back changed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class DeviceSettingScreenTest extends CachedCameraSettingSupport {
    @Before
    public void setUp() {
        // the host's launch with getType=1 (owner), as BasePluginLaunchActivity takes it
        app.VelravikApplication.get().setRole("owner");
    }

    static DeviceSettingActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceSettingActivity.start(host, "cam-1");
        // The intent the host recorded carries cam-1 into the screen built from it.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DeviceSettingActivity.class, started).setup().get();
    }

    static String status(Activity a, int item) {
        // Each settings item holds its own normal_status_text view, so the lookup goes through the
        // item; a missing view fails with a NullPointerException.
        return ((TextView) a.findViewById(item).findViewById(R.id.normal_status_text)).getText().toString();
    }

    static void touch(View v, int action, float x) {
        // The event sits at x and at half the view's height, with its down and event times both
        // now; recycle returns it to the pool once it has been dispatched.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void volumeIsReadSetBySliderAndReadBack() throws Exception {
        final DeviceSettingActivity first = open();
        // 50 is the volume the screen reads before any change.
        await(() -> "50".equals(status(first, R.id.s2_device_volume_item)));
        first.findViewById(R.id.s2_device_volume_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View bar = dialog.findViewById(R.id.seek_bar);
        // With zero width every touch would land at x 0, so the dialog must already be laid out.
        assertTrue(bar.getWidth() > 0);
        // Down at the middle, then move and up at the last pixel, drags the thumb to the end,
        // which the screen shows as 100.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() - 1);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() - 1);
        await(() -> "100".equals(status(first, R.id.s2_device_volume_item)));
        // A fresh screen reads the volume again, so 100 here means the camera kept the value, not
        // just the first screen's display.
        final DeviceSettingActivity again = open();
        await(() -> "100".equals(status(again, R.id.s2_device_volume_item)));
    }

    @Test
    public void ledIsSwitchedOffAndReadBackOff() throws Exception {
        final DeviceSettingActivity first = open();
        final CompoundButton led = first.findViewById(R.id.switch_led);
        // The LED starts on; waiting for that also ensures the first read has landed, so the click
        // changes the value that was read.
        await(() -> led.isChecked());
        led.performClick();
        settle();
        final DeviceSettingActivity again = open();
        // settle is used rather than await because the expected unchecked state is also the
        // switch's state before any read arrives, so waiting on it could pass too early.
        settle();
        assertFalse(((CompoundButton) again.findViewById(R.id.switch_led)).isChecked());
    }

    @Test
    public void sleepIsSwitchedOnAndReadBackOn() throws Exception {
        final DeviceSettingActivity first = open();
        final View sleep = first.findViewById(R.id.s2_device_sleep_rl);
        final CompoundButton toggle = sleep.findViewById(R.id.switchable_item_switch);
        // The sleep switch shows once the camera's state has been read, and it starts unchecked.
        await(() -> toggle.getVisibility() == View.VISIBLE);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        settle();
        final DeviceSettingActivity again = open();
        final CompoundButton back = again.findViewById(R.id.s2_device_sleep_rl).findViewById(R.id.switchable_item_switch);
        // Visibility is checked along with the state, so a switch that has not been read yet is
        // not taken for the answer.
        await(() -> back.getVisibility() == View.VISIBLE && back.isChecked());
    }

    static DeviceDvKitManageActivity openDvKit() throws Exception {
        DeviceSettingActivity settings = open();
        // The DV kit screen is reached through the settings' dvkit row, so each open builds a new
        // settings screen as well.
        settings.findViewById(R.id.dvkit_item).performClick();
        return Robolectric.buildActivity(DeviceDvKitManageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void dvKitIsSwitchedOnAndReadBackOn() throws Exception {
        DeviceDvKitManageActivity first = openDvKit();
        final CompoundButton toggle = first.findViewById(R.id.dvkit_item).findViewById(R.id.switchable_item_switch);
        await(() -> toggle.getVisibility() == View.VISIBLE);
        // The DV kit switch starts unchecked, and the click turns it on.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        settle();
        DeviceDvKitManageActivity again = openDvKit();
        final CompoundButton back = again.findViewById(R.id.dvkit_item).findViewById(R.id.switchable_item_switch);
        await(() -> back.getVisibility() == View.VISIBLE && back.isChecked());
    }
}
