package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.dialog.InfoDialog2;

/**
 * Uses InfoDialog2, whose button enum is separate from CommonDialog's, so the OK check must use
 * InfoDialog2.DialogButton.
 */
class AboutResetDeviceListener implements InfoDialog2.ButtonListener {
    final AboutSettingActivity activity;

    AboutResetDeviceListener(AboutSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(InfoDialog2 dialog, View view, InfoDialog2.DialogButton button) {
        if (button == InfoDialog2.DialogButton.OK) {
            LogUtil.i(AboutSettingActivity.TAG, "dev||About reset device");
            // Stored before the request, as in the restart path, which stores 0. This value marks
            // a reset.
            activity.pendingAction = 2;
            activity.configPresenter.resetDevice(activity.deviceId, 1);
        }
        dialog.dismiss();
    }
}
