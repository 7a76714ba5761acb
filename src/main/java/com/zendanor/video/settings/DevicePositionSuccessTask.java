/*
 * Runnable that toasts success, saves the position as the application's region code and finishes
 * the activity. SettingActivity.onResume then reads that region code into its position label.
 */
package com.zendanor.video.settings;

import app.VelravikApplication;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class DevicePositionSuccessTask implements Runnable {
  final DevicePositionActivity activity;

  final String position;

  DevicePositionSuccessTask(DevicePositionActivity activity,String position) {
    this.activity = activity;
    this.position = position;
  }

  @Override public void run() {
    ToastUtil.showShortResource(activity, R.string.set_position_success);
    VelravikApplication.getInstance().setRegionCode(position);
    activity.finish();
  }
}
