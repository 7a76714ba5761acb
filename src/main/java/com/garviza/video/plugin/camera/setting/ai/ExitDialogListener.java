/*
 * Handles a CommonDialog for LockHomeTimePlanActivity: OK finishes the activity, and any other
 * button only closes the dialog.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class ExitDialogListener implements CommonDialog.Listener {

  final LockHomeTimePlanActivity activity;

  ExitDialogListener(LockHomeTimePlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
    if (buttonType == CommonDialog.ButtonType.OK) {
      activity.finish();
    }
    // Dismissed on both branches.
    dialog.dismiss();
  }
}
