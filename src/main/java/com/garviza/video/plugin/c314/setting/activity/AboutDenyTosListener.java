/*
 * Handles the buttons of the confirmation dialog for denying the terms of service. Only OK clears
 * the device's data, through the activity's settings presenter and the activity's deviceId.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.dialog.CommonDialog;

class AboutDenyTosListener implements CommonDialog.Listener {
    final AboutSettingActivity activity;

    AboutDenyTosListener(AboutSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType button) {
        if (button == CommonDialog.ButtonType.OK) {
            LogUtil.i(AboutSettingActivity.TAG, "dev||About deny TOS, clearing device data");
            activity.settingsPresenter.clearDeviceData(activity.deviceId);
        }
        // This runs for every button, so Cancel closes the dialog as well as OK.
        dialog.dismiss();
    }
}
