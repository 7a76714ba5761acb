package com.garviza.video.plugin.specialvideo;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.device.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the Huawei host's launch, the owner picks the camera's room in its settings: the host's rooms are offered and
 * the host takes the new room for the device it launched the plug-in for.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionHuaweiTest extends LiveJobsSupport {
    @Test
    public void roomPickedAfterTheHostsLaunchIsSaved() {
        SpecialVideoActivity activity = agreedHuaweiLaunch();
        waitFor(() -> activity.currentFragment instanceof SpecialVideoFragment && activity.currentFragment.isResumed());
        // the host has told the camera's room (getDeviceRoomName)
        waitFor(() -> "Hall".equals(app.VelravikApplication.getInstance().getRegionCode()));
        SettingActivity settings = openSettings((SpecialVideoFragment) activity.currentFragment);

        click(settings.findViewById(R.id.position_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rooms = dialog.findViewById(R.id.lv_position);
        rooms.getAdapter().getView(1, null, rooms).findViewById(R.id.select_position_layout).performClick();
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));

        TextView position = settings.findViewById(R.id.tv_position_value);
        waitFor(() -> "Garage".equals(position.getText().toString()));
        assertEquals("Garage", position.getText().toString());
    }
}
