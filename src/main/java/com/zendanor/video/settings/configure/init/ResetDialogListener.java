/*
 * Handles the answer to the factory-reset prompt: OK asks the activity's presenter to reset the
 * device, and every button closes the dialog.
 */
package com.zendanor.video.settings.configure.init;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ResetDialogListener implements CommonDialog.Listener {
    final InitDeviceActivity activity;

    ResetDialogListener(InitDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType type) {
        if (type == CommonDialog.ButtonType.OK) {
            // Code 2 is set before the call so that showLoading picks the reset message.
            activity.pendingAction = 2;
            activity.presenter.resetDevice(activity.deviceId, activity.channelIndex);
        }
        dialog.dismiss();
    }
}
