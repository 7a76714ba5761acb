/*
 * Dialog button listener that closes the common dialog whichever button is pressed. It takes no
 * other action.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class CloudServiceDialogDismissListener implements CommonDialog.Listener {
  final CloudServiceSettingActivity activity;

  CloudServiceDialogDismissListener(CloudServiceSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(CommonDialog dialog, View extra, CommonDialog.ButtonType type) {
    dialog.dismiss();
  }
}
