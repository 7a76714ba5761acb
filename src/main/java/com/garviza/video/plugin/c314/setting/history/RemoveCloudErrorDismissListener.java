/*
 * Listener for the remove-cloud error dialog, which has its buttons hidden. Any button event just
 * dismisses the dialog and changes no state.
 */
package com.garviza.video.plugin.c314.setting.history;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class RemoveCloudErrorDismissListener implements CommonDialog.Listener {
    final HistoryActivity activity;

    RemoveCloudErrorDismissListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        dialog.dismiss();
    }
}
