/*
 * Confirms a device data reset. On OK it calls onLifecycleHook() on the activity, asks the device
 * presenter to clear data for the activity's device, and dismisses the dialog; other buttons only
 * dismiss.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ResetDeviceDialogListener implements CommonDialog.Listener {
  final SettingActivity activity;

  ResetDeviceDialogListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType type) {
    if (type == CommonDialog.ButtonType.OK) {
      this.activity.onLifecycleHook();
      this.activity.devicePresenter.clearDeviceData(this.activity.deviceId);
      dialog.dismiss();
      return;
    }
    dialog.dismiss();
  }
}
