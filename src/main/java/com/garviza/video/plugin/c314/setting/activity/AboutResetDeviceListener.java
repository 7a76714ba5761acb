/*
 * Acts on the reset-device confirmation dialog. OK logs, records a pending action and asks the
 * config presenter to reset the activity's device, and every button then closes the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.dialog.HwInfoDialog;

/**
 * Uses HwInfoDialog, whose button enum is separate from CommonDialog's, so the OK check must use
 * HwInfoDialog.DialogButton.
 */
class AboutResetDeviceListener implements HwInfoDialog.ButtonListener {
    final AboutSettingActivity activity;

    AboutResetDeviceListener(AboutSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(HwInfoDialog dialog, View view, HwInfoDialog.DialogButton button) {
        if (button == HwInfoDialog.DialogButton.OK) {
            LogUtil.i(AboutSettingActivity.TAG, "dev||About reset device");
            // This is set before resetDevice is called, so anything that reads pendingAction
            // during or after the request sees 2.
            activity.pendingAction = 2;
            activity.configPresenter.resetDevice(activity.deviceId, 1);
        }
        dialog.dismiss();
    }
}
