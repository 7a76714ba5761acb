/*
 * Closes a common dialog on any button press, whatever the button type. The stored settings
 * activity is not consulted.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class DismissDialogListener implements CommonDialog.Listener {

    final SettingActivity settingActivity;

    DismissDialogListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View dialogView, CommonDialog.ButtonType type) {
        dialog.dismiss();
    }
}
