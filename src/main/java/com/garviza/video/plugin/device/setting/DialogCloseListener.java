/*
 * On the LED guide dialog's OK callback, this only dismisses that dialog. The activity reference
 * plays no part in the callback.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.setting.widget.LedGuideDialog;

class DialogCloseListener implements LedGuideDialog.Callback2 {
  final SettingActivity activity;
  final LedGuideDialog dialog;

  DialogCloseListener(SettingActivity activity, LedGuideDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onOkClicked() {
    this.dialog.dismiss();
  }
}
