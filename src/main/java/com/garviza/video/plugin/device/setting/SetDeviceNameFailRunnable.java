/*
 * Runs after a failed rename. It resets activity.deviceNameText to the stored product name and
 * shows a failure toast.
 */
package com.garviza.video.plugin.device.setting;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class SetDeviceNameFailRunnable implements Runnable {
  final SettingActivity activity;
  
  final String reason;
  
  SetDeviceNameFailRunnable(SettingActivity activity, String reason) {
    this.activity = activity;
    this.reason = reason;
  }
  
  @Override
  public void run() {
    this.activity.deviceNameText = VelravikApplication.getInstance().getProductName();
    // The reason follows the fail text after one space; for example, reason "timeout" gives the
    // fail text, a space, then "timeout".
    ToastUtil.showShortMessage(BaseApplication.applicationContext, this.activity.getResources().getString(R.string.set_dev_name_fail) + " " + this.reason);
  }
}
