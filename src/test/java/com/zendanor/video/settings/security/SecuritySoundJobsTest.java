/*
 * Tests the sound alarm level on the security screen for camera "cam-1": the level is picked in a
 * popup dialog and confirmed. One test reads it back from a second screen; the other picks it
 * before the screen has resumed and checks that the label still shows the pick.
 */
package com.zendanor.video.settings.security;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.c314.setting.activity.CachedCameraSettingSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings part 1: the security screen reads the sound alarm level from the camera, the user picks another, and it reads back changed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = app.VelravikApplication.class)
public class SecuritySoundJobsTest extends CachedCameraSettingSupport {
    /**
     * The same id goes under three extra keys, so the screen finds "cam-1" under whichever of them
     * it reads.
     */
    static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("deviceId", "cam-1").putExtra("mDeviceId", "cam-1").putExtra("KEY_DEVICE_ID", "cam-1");
    }

    @Test
    public void soundAlarmIsSetAndReadBack() throws Exception {
        final SettingSecurityActivity sec = Robolectric.buildActivity(SettingSecurityActivity.class, intent(SettingSecurityActivity.class)).setup().get();
        // Lets the screen finish loading the alarm settings first, so a late load cannot overwrite
        // the pick.
        settle();
        sec.findViewById(R.id.velravik_setting_security_sound_rl).performClick();
        // The popup opened by the sound row is the latest dialog; Low is chosen in it and then
        // confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_level_low).performClick();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_ok).performClick();
        settle();
        // A new screen loads the level from the camera again, so Low here shows it was kept.
        final SettingSecurityActivity again = Robolectric.buildActivity(SettingSecurityActivity.class, intent(SettingSecurityActivity.class)).setup().get();
        final String low = again.getString(R.string.alarm_level_low);
        awaitTicking(() -> low.equals(((TextView) again.findViewById(R.id.velravik_setting_security_sound_tv)).getText().toString()));
    }

    @Test
    public void soundAlarmPickedBeforeTheScreenLoadedIsShown() throws Exception {
        // created but not resumed: the screen has not loaded the alarm settings
        final SettingSecurityActivity sec = Robolectric.buildActivity(SettingSecurityActivity.class, intent(SettingSecurityActivity.class)).create().start().get();
        // The row works before the settings load; the pick must show even though no loaded value
        // is in place yet.
        sec.findViewById(R.id.velravik_setting_security_sound_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_level_low).performClick();
        dialog.findViewById(R.id.velravik_setting_alarm_popup_ok).performClick();
        settle();
        // The label holds Low although the screen never resumed to load the settings.
        assertEquals(sec.getString(R.string.alarm_level_low), ((TextView) sec.findViewById(R.id.velravik_setting_security_sound_tv)).getText().toString());
    }
}
