/*
 * Closes the CommonDialog whatever button is pressed, and takes no other action.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class DismissDialogListener implements CommonDialog.Listener {
  final MessageNotifyFragment fragment;

  DismissDialogListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override
  public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
    dialog.dismiss();
  }
}
