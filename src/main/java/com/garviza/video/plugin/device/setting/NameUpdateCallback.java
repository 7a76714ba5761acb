/*
 * On success, asks the rename presenter to rename the device using activity.deviceNameText. A
 * failure is ignored.
 */
package com.garviza.video.plugin.device.setting;

import app.VelravikApplication;

import com.huawei.smarthome.plugin.communicate.ICallback;

class NameUpdateCallback implements ICallback {
  final SettingActivity activity;
  
  NameUpdateCallback(SettingActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(int code, String msg, String data) {
    // The first argument depends on the flavor. The Huawei flavor passes the application's device
    // group; other flavors pass its SDK version.
    if (VelravikApplication.isHuaWeiFlavor()) {
      this.activity.renamePresenter.rename(VelravikApplication.getInstance().getDeviceGroup(), this.activity.deviceNameText);
    } else {
      this.activity.renamePresenter.rename(VelravikApplication.getInstance().getSdkVersion(), this.activity.deviceNameText);
    } 
  }
  
  @Override
  public void onFailure(int code, String msg, String data) {}
}
