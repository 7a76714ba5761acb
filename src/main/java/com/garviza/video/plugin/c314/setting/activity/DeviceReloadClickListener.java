/*
 * Click listener that logs the reload request and then has the device settings activity refresh
 * through updateData.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import com.velravik.sdk.utils.LogUtil;

class DeviceReloadClickListener implements View.OnClickListener {
  final DeviceSettingActivity activity;

  DeviceReloadClickListener(DeviceSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    LogUtil.i(DeviceSettingActivity.TAG, "mReloadClickListener updateData");
    activity.updateData();
  }
}
