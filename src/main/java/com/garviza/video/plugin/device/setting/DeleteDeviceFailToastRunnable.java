/*
 * The same failure path without detail text: it hides SettingActivity2's content and toasts only
 * the delete_dev_fail string.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

class DeleteDeviceFailToastRunnable implements Runnable {
  final SettingActivity2 activity;

  DeleteDeviceFailToastRunnable(SettingActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.hideContent();
    ToastUtil.showShortMessage(this.activity.getApplicationContext(), this.activity.getString(R.string.delete_dev_fail));
  }
}
