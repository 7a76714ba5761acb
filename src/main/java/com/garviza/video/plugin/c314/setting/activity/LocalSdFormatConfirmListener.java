/*
 * Handles the SD format confirmation dialog. On OK it posts the string event formatSdCard on the
 * default EventBus, then asks the presenter to format the device's card with flag 1. Every button
 * closes the dialog.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.HwCommonDialog;

import org.greenrobot.eventbus.EventBus;

class LocalSdFormatConfirmListener implements HwCommonDialog.ButtonListener {
  final LocalSDRecordManageActivity activity;

  LocalSdFormatConfirmListener(LocalSDRecordManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(HwCommonDialog dialog, View v,
      HwCommonDialog.DialogButton dialogButton) {
    if (dialogButton == HwCommonDialog.DialogButton.OK) {
      EventBus.getDefault().post("formatSdCard");
      activity.sdManagePresenter.formatSdCard(activity.deviceId, 1);
    }
    dialog.dismiss();
  }
}
