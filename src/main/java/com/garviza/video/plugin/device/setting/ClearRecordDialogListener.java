/*
 * Answers the clear-records confirmation. On OK it shows the activity's cleaning dialog, then asks
 * the history presenter to clear this device's records with the literal arguments shown. Every
 * button dismisses the dialog.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ClearRecordDialogListener implements CommonDialog.Listener {
  final SettingActivity activity;

  ClearRecordDialogListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(CommonDialog dialog, View v, CommonDialog.ButtonType type) {
    if (type == CommonDialog.ButtonType.OK) {
      this.activity.showCleaningDialog();
      this.activity.historyPresenter.clearRecords(12345, this.activity.deviceId, 0L, 0L);
    }
    dialog.dismiss();
  }
}
