/*
 * Handles the HwCommonDialog that confirms formatting the SD card. On OK it posts a formatSdCard
 * string event on the default EventBus, then asks the SD card controller to format.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.HwCommonDialog;

class LocalRecordFormatSdListener implements HwCommonDialog.ButtonListener {
    final LocalRecordManageActivity activity;

    LocalRecordFormatSdListener(LocalRecordManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(HwCommonDialog dialog, View view, HwCommonDialog.DialogButton button) {
        if (button == HwCommonDialog.DialogButton.OK) {
            org.greenrobot.eventbus.EventBus.getDefault().post("formatSdCard");
            activity.sdCardController.formatSdCard(activity.deviceId, 1);
        }
        // Any button closes the dialog, whether or not a format was started.
        dialog.dismiss();
    }
}
