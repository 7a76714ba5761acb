package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;
import com.zendanor.video.settings.configure.IRNightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The owner opens the camera from the host and, from the live screen's settings, the night-vision screen: the
 * camera's infrared mode, as the settings read it from the camera, is the one marked there.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingInfraredFromLiveTest extends LiveJobsSupport {
    @Test
    public void nightVisionScreenMarksTheCamerasMode() {
        final SettingActivity settings = openSettings(launchLive());
        final TextView mode = settings.findViewById(R.id.tv_ir_value);
        final String auto = settings.getString(R.string.auto);
        waitFor(() -> auto.equals(mode.getText().toString()));
        assertEquals(auto, mode.getText().toString());

        click(settings.findViewById(R.id.ir_night_rl));
        IRNightActivity night = Robolectric.buildActivity(IRNightActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(R.drawable.dot_choose, marked(night, R.id.img_ir_auto_right));
        assertEquals(R.drawable.dot_not_choose, marked(night, R.id.img_ir_on_right));
        assertEquals(R.drawable.dot_not_choose, marked(night, R.id.img_ir_off_right));
    }

    private static int marked(IRNightActivity night, int dot) {
        return shadowOf(((ImageView) night.findViewById(dot)).getDrawable()).getCreatedFromResId();
    }
}
