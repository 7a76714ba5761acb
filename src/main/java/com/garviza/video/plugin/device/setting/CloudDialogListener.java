/*
 * Handles the two outcomes of a permission-setting dialog. Confirm puts the settings activity into
 * its loading state and asks its device presenter to delete the activity's current device; cancel
 * only closes the dialog.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.widget.PermissionSettingDialog;

class CloudDialogListener implements PermissionSettingDialog.Callback {

    final SettingActivity settingActivity;
    final PermissionSettingDialog dialog;

    CloudDialogListener(SettingActivity settingActivity, PermissionSettingDialog dialog) {
        this.settingActivity = settingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Loading is shown before the delete request is issued, and the dialog then closes
        // whatever the request's outcome.
        settingActivity.onLoading();
        settingActivity.devicePresenter.deleteDevice(settingActivity.deviceId);
        dialog.dismiss();
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }
}
