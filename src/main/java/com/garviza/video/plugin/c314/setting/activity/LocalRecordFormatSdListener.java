package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog2;

class LocalRecordFormatSdListener implements CommonDialog2.ButtonListener {
    final LocalRecordManageActivity activity;

    LocalRecordFormatSdListener(LocalRecordManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog2 dialog, View view, CommonDialog2.DialogButton button) {
        // Only OK starts a format. The dialog is dismissed for every button.
        if (button == CommonDialog2.DialogButton.OK) {
            org.greenrobot.eventbus.EventBus.getDefault().post("formatSdCard");
            // The trailing 1 is passed to the controller unchanged.
            activity.sdCardController.formatSdCard(activity.deviceId, 1);
        }
        dialog.dismiss();
    }
}
