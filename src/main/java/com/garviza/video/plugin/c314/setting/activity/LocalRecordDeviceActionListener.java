/*
 * Handles the format-SD-card confirmation dialog on the DZ01 screen. OK asks the SD card
 * controller to format the device's card, and every button dismisses the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class LocalRecordDeviceActionListener implements CommonDialog.Listener {
    final LocalRecordManageActivityDZ01 activity;

    LocalRecordDeviceActionListener(LocalRecordManageActivityDZ01 activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            activity.sdCardController.formatSdCard(activity.deviceId, 1);
        }
        dialog.dismiss();
    }
}
