/*
 * Handles the device-name dialog's buttons. OK stores the entered text as the activity's roomName,
 * asks the presenter to rename the device in the application's device group, and closes the
 * dialog. Cancel only closes it.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import app.VelravikApplication;

import com.zendanor.video.dialog.PositionDialog;

class DeviceNameDialogListener implements PositionDialog.Listener {
    final GeneralSettingActivity activity;

    DeviceNameDialogListener(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(PositionDialog dialog, View view, PositionDialog.ButtonType type, String content) {
        // Any other button type leaves the dialog open.
        if (type == PositionDialog.ButtonType.OK) {
            activity.roomName = content;
            activity.devicePresenter.setRoomName(VelravikApplication.getInstance().getDeviceGroup(), content);
            dialog.dismiss();
        } else if (type == PositionDialog.ButtonType.CANCEL) {
            dialog.dismiss();
        }

    }
}
