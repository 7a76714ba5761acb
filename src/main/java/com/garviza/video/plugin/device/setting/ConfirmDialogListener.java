package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog;

/**
 * Only the OK button opens the battery optimization settings. Every button, OK included, dismisses
 * the dialog.
 */
class ConfirmDialogListener implements InfoDialog.Listener {
    final SettingActivity activity2;

    ConfirmDialogListener(SettingActivity settingActivity) {
        this.activity2 = settingActivity;
    }

    @Override
    public void onButtonClick(InfoDialog infoDialog, View view, InfoDialog.ButtonType buttonType) {
        if (buttonType == InfoDialog.ButtonType.OK) {
            this.activity2.openBatteryOptimizationSettings();
        }
        infoDialog.dismiss();
    }
}
