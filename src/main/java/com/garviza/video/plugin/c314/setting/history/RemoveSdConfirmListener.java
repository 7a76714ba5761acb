/*
 * Confirmation for removing the SD card. OK shows the loading dialog and calls the presenter's
 * formatSd with channel 1, the same request the format confirmation sends. The dialog is dismissed
 * for every button.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class RemoveSdConfirmListener implements CommonDialog.Listener {
    final HistoryActivity activity;

    RemoveSdConfirmListener(HistoryActivity activity) {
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
