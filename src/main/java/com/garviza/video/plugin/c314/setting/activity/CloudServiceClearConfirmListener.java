/*
 * Handles the buttons of the clear-records confirmation dialog. OK shows the cleaning dialog and
 * asks the history presenter to clear records for the device. Any button then closes the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class CloudServiceClearConfirmListener implements CommonDialog.Listener {
  final CloudServiceSettingActivity activity;

  CloudServiceClearConfirmListener(CloudServiceSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(CommonDialog dialog, View extra, CommonDialog.ButtonType type) {
    if (type == CommonDialog.ButtonType.OK) {
      activity.showCleaningDialog();
      activity.historyPresenter.clearRecords(27889, activity.deviceId, 0L, 0L);
    }
    // Runs for every button type, so choosing anything other than OK only closes the dialog.
    dialog.dismiss();
  }
}
