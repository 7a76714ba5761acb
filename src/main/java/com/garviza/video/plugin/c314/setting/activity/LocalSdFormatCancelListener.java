/*
 * Runs when the SD format dialog is cancelled, for example by back press. It saves a log line and
 * tells the SD manage presenter to cancel.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.DialogInterface;

import com.garviza.foundation.logger.Log;

class LocalSdFormatCancelListener implements DialogInterface.OnCancelListener {
  final LocalSDRecordManageActivity activity;

  LocalSdFormatCancelListener(LocalSDRecordManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    Log.save(LocalSDRecordManageActivity.TAG, "onClickFormatSd, dialog onCancel");
    activity.sdManagePresenter.cancel();
  }
}
