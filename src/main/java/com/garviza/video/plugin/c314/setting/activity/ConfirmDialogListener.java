/*
 * Handles button presses of an InfoDialog shown for DeviceSettingActivity. OK calls
 * openBatteryOptimizationSettings, and the dialog is dismissed after any button.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog;

class ConfirmDialogListener implements InfoDialog.Listener {
    final DeviceSettingActivity activity;

    ConfirmDialogListener(DeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(InfoDialog infoDialog, View view, InfoDialog.ButtonType buttonType) {
        if (buttonType == InfoDialog.ButtonType.OK) {
            activity.openBatteryOptimizationSettings();
        }
        infoDialog.dismiss();
    }
}
