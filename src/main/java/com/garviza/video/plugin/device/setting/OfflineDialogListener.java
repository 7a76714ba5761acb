/*
 * Handles the offline screen's common dialog: the OK button shows loading and then calls
 * showDeleteNotice, while any button closes the dialog.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class OfflineDialogListener implements CommonDialog.Listener {
    final OfflineSettingActivity activity;

    OfflineDialogListener(OfflineSettingActivity offlineSettingActivity) {
        this.activity = offlineSettingActivity;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        // Other button types skip both calls, so loading only starts when the user confirms.
        if (buttonType == CommonDialog.ButtonType.OK) {
            this.activity.onLoading();
            this.activity.showDeleteNotice();
        }
        commonDialog.dismiss();
    }
}
