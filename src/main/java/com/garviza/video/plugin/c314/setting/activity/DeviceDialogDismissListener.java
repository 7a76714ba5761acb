/*
 * Holds the device settings activity and an LED guide dialog, and closes that dialog when its OK
 * button is clicked.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.setting.widget.LedGuideDialog;

class DeviceDialogDismissListener implements LedGuideDialog.Callback2 {
    final DeviceSettingActivity activity;
    final LedGuideDialog dialog;

    DeviceDialogDismissListener(DeviceSettingActivity owner, LedGuideDialog dialog) {
        this.activity = owner;
        this.dialog = dialog;
    }

    @Override
    public void onOkClicked() {
        this.dialog.dismiss();
    }
}
