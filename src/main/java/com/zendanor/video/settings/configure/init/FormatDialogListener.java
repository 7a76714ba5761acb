/*
 * Handles the answer to the SD-card format prompt: OK starts a format through the activity's
 * presenter, and every button closes the dialog.
 */
package com.zendanor.video.settings.configure.init;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class FormatDialogListener implements CommonDialog.Listener {
    final InitDeviceActivity activity;

    FormatDialogListener(InitDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType type) {
        if (type == CommonDialog.ButtonType.OK) {
            // Code 1 is set before the presenter call so that showLoading picks the formatting
            // message.
            activity.pendingAction = 1;
            activity.presenter.formatSdCard(activity.deviceId, activity.channelIndex);
        }
        dialog.dismiss();
    }
}
