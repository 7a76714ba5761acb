package com.garviza.video.plugin.device.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.garviza.video.plugin.R;
import com.garviza.video.plugin.specialvideo.LiveJobsSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.cloud.CloudStandIn;

/**
 * The owner opens the camera from the host, goes from the live screen to its settings and renames the camera there;
 * the cloud keeps the new name and the settings show it. The cloud switch of the unpaid camera reads off.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingRenameFromLiveTest extends LiveJobsSupport {
    @Test
    public void deviceIsRenamedFromTheSettingsOfTheLiveScreen() {
        final SettingActivity settings = openSettings(launchLive());
        final TextView name = settings.findViewById(R.id.tv_name_value);
        assertEquals("Hall", name.getText().toString());
        // an unpaid camera's cloud recording reads off once the cloud answers
        waitFor(() -> settings.cloudSwitch.isShown());
        assertFalse(settings.cloudSwitch.isChecked());

        click(settings.findViewById(R.id.name_rl));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Porch");
        click(dialog.findViewById(R.id.velravik_info_dialog_ok_btn));

        waitFor(() -> "Porch".equals(name.getText().toString()));
        assertEquals("Porch", name.getText().toString());
        assertEquals("Porch", CloudStandIn.get().state().device(DEVICE).get("like_name").getAsString());
    }
}
