/*
 * Handles the delete-device confirmation dialog for SettingActivity2. Confirming shows loading,
 * logs the masked device id, asks the presenter to delete that device and closes the dialog;
 * cancelling only closes it.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.widget.PermissionSettingDialog;
import com.velravik.sdk.utils.LogUtil;

class DeleteDeviceDialogListener implements PermissionSettingDialog.Callback {
    final SettingActivity2 activity;
    final PermissionSettingDialog dialog;

    DeleteDeviceDialogListener(SettingActivity2 settingActivity2, PermissionSettingDialog dialog) {
        this.activity = settingActivity2;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Loading is shown before the presenter request is issued, and the dialog is dismissed
        // only after the request call returns.
        this.activity.onLoading();
        LogUtil.s(SettingActivity2.TAG, String.format("user ensure delete device, device = %s", LogUtil.fuzzy(this.activity.deviceId)));
        this.activity.presenter.deleteDevice(this.activity.deviceId);
        this.dialog.dismiss();
    }

    @Override
    public void cancel() {
        this.dialog.dismiss();
    }
}
