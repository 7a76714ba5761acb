/*
 * Handles the format-SD confirmation dialog. On OK it shows the loading dialog and asks the
 * presenter to format the activity's device, passing 1 as the channel. The dialog is dismissed for
 * every button.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class FormatSdConfirmListener implements CommonDialog.Listener {
    final HistoryActivity activity;

    FormatSdConfirmListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            this.activity.showLoadingDialog();
            this.activity.presenter.formatSd(this.activity.deviceId, 1);
        }

        dialog.dismiss();
    }
}
