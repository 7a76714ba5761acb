/*
 * Runnable that saves the name as the application-wide product name and then finishes the
 * activity, so SettingActivity.onResume displays the new name.
 */
package com.zendanor.video.settings;

import app.VelravikApplication;

class DeviceNameSaveTask implements Runnable {
  final DeviceNameActivity activity;

  final String name;

  DeviceNameSaveTask(DeviceNameActivity activity,String name) {
    this.activity = activity;
    this.name = name;
  }

  @Override public void run() {
    VelravikApplication.getInstance().setProductName(name);
    activity.finish();
  }
}
