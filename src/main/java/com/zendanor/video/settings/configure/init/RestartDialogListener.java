/*
 * Handles the answer to the restart prompt: OK asks the activity's presenter to reboot the device,
 * and every button closes the dialog.
 */
package com.zendanor.video.settings.configure.init;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class RestartDialogListener implements CommonDialog.Listener {
    final InitDeviceActivity activity;

    RestartDialogListener(InitDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType type) {
        if (type == CommonDialog.ButtonType.OK) {
            // Code 0 is set before the reboot call so that showLoading picks the restart message.
            activity.pendingAction = 0;
            activity.presenter.rebootDevice(activity.deviceId, activity.channelIndex);
        }
        dialog.dismiss();
    }
}
