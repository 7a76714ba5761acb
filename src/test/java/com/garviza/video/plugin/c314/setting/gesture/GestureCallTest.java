package com.garviza.video.plugin.c314.setting.gesture;

import static org.junit.Assert.*;

import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;
import com.garviza.video.plugin.device.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings part 2: gesture call is read from the camera on the device settings screen, switched on by the user and read back on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class GestureCallTest extends CachedCameraSettingSupport {
    @Test
    public void gestureCallIsSwitchedOnAndReadBack() throws Exception {
        SettingActivity first = openDeviceSettings();
        settle();
        CompoundButton toggle = first.findViewById(R.id.velravik_setting_gesture_stb);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(toggle.isChecked());
        settle();
        assertTrue(toggle.isChecked());
        final SettingActivity again = openDeviceSettings();
        await(() -> ((CompoundButton) again.findViewById(R.id.velravik_setting_gesture_stb)).isChecked());
    }
}
