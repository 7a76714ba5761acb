/*
 * Click listener that opens the device settings activity's calibrating dialog each time its view
 * is clicked.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

class DeviceSettingClickListener implements View.OnClickListener {
  final DeviceSettingActivity activity;

  DeviceSettingClickListener(DeviceSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showCalibratingDialog();
  }
}
