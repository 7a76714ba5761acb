/*
 * Handles the reset confirmation dialog. On OK it logs, sets pendingOperation to 2 and asks the
 * presenter to reset the device. Any button closes the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.dialog.HwInfoDialog;

class OtherSettingResetListener implements HwInfoDialog.ButtonListener {
  final OtherSettingActivity activity;

  OtherSettingResetListener(OtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(HwInfoDialog dialog, View view, HwInfoDialog.DialogButton dialogButton) {
    if (dialogButton == HwInfoDialog.DialogButton.OK) {
      LogUtil.i(OtherSettingActivity.logTag, "pxl||About reset device");
      // Set before the request is sent, so the marker is already in place when a reply arrives.
      activity.pendingOperation = 2;
      activity.presenter.resetDevice(activity.deviceId, 1);
    }
    dialog.dismiss();
  }
}
