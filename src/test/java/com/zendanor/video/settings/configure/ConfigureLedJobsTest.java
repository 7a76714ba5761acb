/*
 * Opens the configuration screen for camera "cam-1", waits for its status-light switch to appear
 * on, switches it off, then opens a fresh screen and waits for the switch to show off. The waiting
 * helpers awaitTicking and settle are inherited from CachedCameraSettingSupport.
 */
package com.zendanor.video.settings.configure;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings part 1: the configuration screen reads the status light from the camera, the user switches it, and it reads back changed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class ConfigureLedJobsTest extends CachedCameraSettingSupport {
    /**
     * The same id goes under three extra keys, so the screen finds "cam-1" under whichever of them
     * it reads.
     */
    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("deviceId", "cam-1").putExtra("mDeviceId", "cam-1").putExtra("KEY_DEVICE_ID", "cam-1");
    }

    @Test
    public void statusLightIsSwitchedAndReadBack() throws Exception {
        final ConfigureActivity conf = Robolectric.buildActivity(ConfigureActivity.class, intent(ConfigureActivity.class)).setup().get();
        final CompoundButton led = conf.findViewById(R.id.velravik_setting_led_stb);
        // The light starts on, so the switch must first load and show checked before the test
        // turns it off.
        awaitTicking(() -> led.isShown() && led.isChecked());
        led.setChecked(false);
        // The off state must finish reaching the camera before a new screen reads it back.
        settle();
        // A second, separate screen has to load the state anew, so an unchecked switch here shows
        // the change was kept, not just drawn.
        final ConfigureActivity again = Robolectric.buildActivity(ConfigureActivity.class, intent(ConfigureActivity.class)).setup().get();
        final CompoundButton led2 = again.findViewById(R.id.velravik_setting_led_stb);
        settle();
        awaitTicking(() -> led2.isShown() && !led2.isChecked());
    }
}
