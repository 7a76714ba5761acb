package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog2;

import org.greenrobot.eventbus.EventBus;

class LocalSdFormatConfirmListener implements CommonDialog2.ButtonListener {
  final LocalSDRecordManageActivity activity;

  LocalSdFormatConfirmListener(LocalSDRecordManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(CommonDialog2 dialog, View v,
      CommonDialog2.DialogButton dialogButton) {
    // On OK, the "formatSdCard" event is posted before the format request is sent; any other
    // button only dismisses.
    if (dialogButton == CommonDialog2.DialogButton.OK) {
      EventBus.getDefault().post("formatSdCard");
      activity.sdManagePresenter.formatSdCard(activity.deviceId, 1);
    }
    dialog.dismiss();
  }
}
