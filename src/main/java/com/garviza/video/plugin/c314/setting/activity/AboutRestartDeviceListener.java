/*
 * Acts on the restart confirmation dialog. OK logs, sets the pending action to 0 and asks the
 * config presenter to reboot the device, and any button then dismisses the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.dialog.CommonDialog;

class AboutRestartDeviceListener implements CommonDialog.Listener {
    final AboutSettingActivity activity;

    AboutRestartDeviceListener(AboutSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType button) {
        if (button == CommonDialog.ButtonType.OK) {
            LogUtil.i(AboutSettingActivity.TAG, "dev||About restart device");
            // This is assigned before rebootDevice, so the value is already in place when the
            // request starts.
            activity.pendingAction = 0;
            activity.configPresenter.rebootDevice(activity.deviceId, 1);
        }
        dialog.dismiss();
    }
}
