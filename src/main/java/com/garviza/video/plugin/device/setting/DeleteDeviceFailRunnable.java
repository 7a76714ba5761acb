/*
 * Runs the delete-failure path for SettingActivity2: it hides the content, then toasts the
 * delete_dev_fail string followed by a space and the message given at construction.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class DeleteDeviceFailRunnable implements Runnable {
  final SettingActivity2 activity;
  final String message;

  DeleteDeviceFailRunnable(SettingActivity2 activity, String str) {
    this.activity = activity;
    this.message = str;
  }

  @Override
  public void run() {
    this.activity.hideContent();
    ToastUtil.showShortMessage(this.activity.getApplicationContext(), this.activity.getString(R.string.delete_dev_fail) + " " + this.message);
  }
}
