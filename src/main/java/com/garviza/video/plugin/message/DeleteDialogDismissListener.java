/*
 * Dialog button handler that dismisses the CommonDialog for every button type. It does nothing
 * else with the content view or the held activity.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class DeleteDialogDismissListener implements CommonDialog.Listener {
  final MessageDeleteActivity2 activity;

  DeleteDialogDismissListener(MessageDeleteActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(CommonDialog dialog, View contentView,
      CommonDialog.ButtonType buttonType) {
    dialog.dismiss();
  }
}
