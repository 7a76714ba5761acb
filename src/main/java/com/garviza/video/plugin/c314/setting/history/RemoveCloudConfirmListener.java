/*
 * Confirmation for removing cloud records. OK shows the loading dialog and calls clearRecords for
 * the activity's device, with request id 12345 and 0 for both start and end time. Every button
 * dismisses the dialog.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class RemoveCloudConfirmListener implements CommonDialog.Listener {
    final HistoryActivity activity;

    RemoveCloudConfirmListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            this.activity.showLoadingDialog();
            this.activity.presenter.clearRecords(12345, this.activity.deviceId, 0L, 0L);
        }

        dialog.dismiss();
    }
}
