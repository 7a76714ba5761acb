package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.*;

import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings part 4: the picture flip is read from the camera on the device settings screen, switched by the user and read back switched. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SettingFlipTest extends CachedCameraSettingSupport {
    @Test
    public void flipIsSwitchedAndReadBack() throws Exception {
        SettingActivity first = openDeviceSettings();
        settle();
        CompoundButton toggle = first.findViewById(R.id.toggle_flip);
        assertFalse(toggle.isChecked());
        toggle.setChecked(true);
        settle();
        final SettingActivity again = openDeviceSettings();
        await(() -> ((CompoundButton) again.findViewById(R.id.toggle_flip)).isChecked());
    }
}
