/*
 * Handles the push-message info dialog. OK calls HouseGuardSettingActivity.onClickPushMessage(),
 * and then any button, OK or not, dismisses the dialog.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.zendanor.video.dialog.HwInfoDialog;

class PushMessageDialogListener implements HwInfoDialog.ButtonListener {
  final HouseGuardSettingActivity activity;

  PushMessageDialogListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(HwInfoDialog dialog, View view, HwInfoDialog.DialogButton which) {
    if (which == HwInfoDialog.DialogButton.OK) {
      this.activity.onClickPushMessage();
    }
    dialog.dismiss();
  }
}
