/*
 * Stores the new product name on the application, then shows it in the deviceName label.
 */
package com.garviza.video.plugin.device.setting;

import app.VelravikApplication;

class SetDeviceNameRunnable implements Runnable {
  final SettingActivity activity;
  
  final String name;
  
  SetDeviceNameRunnable(SettingActivity activity, String name) {
    this.activity = activity;
    this.name = name;
  }
  
  @Override
  public void run() {
    VelravikApplication.getInstance().setProductName(this.name);
    // The label shows whatever the application returns after the set, not the local name field.
    this.activity.deviceName.setText(VelravikApplication.getInstance().getProductName());
  }
}
