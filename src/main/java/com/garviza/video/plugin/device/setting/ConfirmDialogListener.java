/*
 * Handles the buttons of an info dialog opened by SettingActivity: OK opens the battery
 * optimization settings, and every button type closes the dialog.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog;

class ConfirmDialogListener implements InfoDialog.Listener {
    final SettingActivity activity;

    ConfirmDialogListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onButtonClick(InfoDialog infoDialog, View view, InfoDialog.ButtonType buttonType) {
        if (buttonType == InfoDialog.ButtonType.OK) {
            this.activity.openBatteryOptimizationSettings();
        }
        // Runs for every button, so OK still dismisses the dialog after the settings screen is
        // requested.
        infoDialog.dismiss();
    }
}
