package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.zendanor.video.dialog.InfoDialog2;

/**
 * Asks before opening the push message settings.
 */
class PushMessageDialogListener implements InfoDialog2.ButtonListener {
  final HouseGuardSettingActivity activity;

  PushMessageDialogListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(InfoDialog2 dialog, View view, InfoDialog2.DialogButton which) {
    if (which == InfoDialog2.DialogButton.OK) {
      this.activity.onClickPushMessage();
    }
    dialog.dismiss();
  }
}
