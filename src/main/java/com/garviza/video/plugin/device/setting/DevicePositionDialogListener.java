/*
 * Handles the position dialog's buttons: OK keeps the typed text on the settings screen and sends
 * it as the current device's room name, Cancel only closes the dialog.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import app.VelravikApplication;
import com.zendanor.video.dialog.PositionDialog;

class DevicePositionDialogListener implements PositionDialog.Listener {

    final SettingActivity settingActivity;

    DevicePositionDialogListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onButtonClick(PositionDialog dialog, View dialogView, PositionDialog.ButtonType type, String text) {
        // Any other button type does nothing, so the dialog stays open.
        if (type == PositionDialog.ButtonType.OK) {
            // Set before the request is made, whatever its outcome.
            settingActivity.devicePositionText = text;
            settingActivity.roomNamePresenter.setRoomName(VelravikApplication.getInstance().getDeviceId2(), text);
            dialog.dismiss();
        } else if (type == PositionDialog.ButtonType.CANCEL) {
            dialog.dismiss();
        }
    }
}
