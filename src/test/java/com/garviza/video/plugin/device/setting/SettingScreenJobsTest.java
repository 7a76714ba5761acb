/*
 * Drives the device settings screen through SettingActivity under Robolectric and checks that each
 * change shows again when the screen is opened a second time. Each test opens the screen with the
 * inherited openDeviceSettings and settle helpers and acts on a view. It then opens a second
 * instance and polls it with awaitTicking until it shows the new state. The sleeping-camera test
 * changes FakeCamera state and restores it before it ends.
 */
package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.camera.FakeCamera;

/** Settings part 4: switches and the volume of the device settings screen are read from the camera, changed by the user and read back changed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SettingScreenJobsTest extends CachedCameraSettingSupport {
    static SettingActivity open() throws Exception {
        SettingActivity s = openDeviceSettings();
        settle();
        return s;
    }

    /** Switches a toggle and checks that a freshly opened screen shows it switched. */
    static void switchAndReadBack(int id) throws Exception {
        SettingActivity first = open();
        CompoundButton toggle = first.findViewById(id);
        // The starting state is captured first so the expected value is its negation: a toggle
        // found on must read off after reopening, and one found off must read on, so the test
        // holds for either stored value.
        final boolean was = toggle.isChecked();
        toggle.setChecked(!was);
        settle();
        final SettingActivity again = open();
        // The check is made on the second instance and polled, since that screen's toggle may show
        // the stored value only some time after it opens.
        awaitTicking(() -> ((CompoundButton) again.findViewById(id)).isChecked() == !was);
    }

    @Test
    public void cameraIsSwitchedAndReadBack() throws Exception {
        switchAndReadBack(R.id.toggle_device_carema);
    }

    /** The settings of a sleeping camera show it off, with its rows greyed out. */
    @Test
    public void sleepingCameraShowsOff() throws Exception {
        // Sleeping is set on cam-1 before the screen opens, so the screen sees it while loading;
        // the finally block sets it back even when an assertion fails, so later tests do not find
        // a sleeping camera.
        FakeCamera.get().setSleeping("cam-1", true);
        try {
            final SettingActivity s = open();
            // Waits for the toggle to be shown so isChecked is not read before the screen has
            // filled in its rows.
            awaitTicking(() -> s.deviceCaremaToggle.isShown());
            assertFalse("Camera on is off", s.deviceCaremaToggle.isChecked());
            assertFalse("the status light's row is greyed out", s.ledRl.isEnabled());
        } finally {
            FakeCamera.get().setSleeping("cam-1", false);
        }
    }

    @Test
    public void statusLightIsSwitchedAndReadBack() throws Exception {
        switchAndReadBack(R.id.velravik_setting_led_stb);
    }

    @Test
    public void volumeIsDraggedAndReadBack() throws Exception {
        final SettingActivity s = open();
        awaitTicking(() -> s.findViewById(R.id.dev_volume_text).isShown());
        final String before = ((TextView) s.findViewById(R.id.dev_volume_text)).getText().toString();
        s.findViewById(R.id.dev_volume_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        View bar = d.findViewById(R.id.seek_bar);
        // The three touch events share one down time and are 50 ms apart; on a bar 400 px wide the
        // drag starts at x 200 and ends at x 100, a quarter of the width, along the bar's vertical
        // middle.
        long t = android.os.SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, bar.getWidth() * 0.25f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, bar.getWidth() * 0.25f, y, 0));
        final String picked = ((TextView) d.findViewById(R.id.tv_volume)).getText().toString();
        // The dialog's label must already differ from the screen's value before OK is pressed,
        // which shows the drag reached the seek bar.
        assertNotEquals(before, picked);
        settle();
        View ok = d.findViewById(R.id.velravik_setting_alarm_popup_ok);
        // getGlobalVisibleRect is true only when some part of the view lies on screen, so this
        // checks more than the view's visibility flag.
        assertTrue("OK shows below the bar", ok.isShown() && ok.getGlobalVisibleRect(new android.graphics.Rect()));
        ok.performClick();
        settle();
        final SettingActivity again = open();
        // The reopened screen must show exactly the text the dialog showed for the dragged
        // position.
        awaitTicking(() -> again.findViewById(R.id.dev_volume_text).isShown() && picked.equals(((TextView) again.findViewById(R.id.dev_volume_text)).getText().toString()));
    }
}
