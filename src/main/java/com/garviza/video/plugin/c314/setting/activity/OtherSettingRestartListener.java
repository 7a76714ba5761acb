/*
 * Handles the restart confirmation dialog. On OK it logs, sets pendingOperation to 0 and asks the
 * presenter to reboot the device. Any button closes the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.dialog.CommonDialog;

class OtherSettingRestartListener implements CommonDialog.Listener {
  final OtherSettingActivity activity;

  OtherSettingRestartListener(OtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType type) {
    if (type == CommonDialog.ButtonType.OK) {
      LogUtil.i(OtherSettingActivity.logTag, "pxl||About restart device");
      // Written before rebootDevice is called, so the pending marker is in place by the time a
      // reply arrives.
      activity.pendingOperation = 0;
      activity.presenter.rebootDevice(activity.deviceId, 1);
    }
    dialog.dismiss();
  }
}
