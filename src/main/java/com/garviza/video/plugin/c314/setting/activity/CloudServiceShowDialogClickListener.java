/*
 * Click listener that shows the dialog passed in at construction on every click. The same dialog
 * instance is reused rather than built again.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

class CloudServiceShowDialogClickListener implements View.OnClickListener {
  final CloudServiceSettingActivity activity;
  final CommonDialog dialog;

  CloudServiceShowDialogClickListener(CloudServiceSettingActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.show();
  }
}
