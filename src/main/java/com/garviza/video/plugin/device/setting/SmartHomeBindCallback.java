/*
 * Logs the result of binding to the smart home under SettingActivity2.TAG. A failure is logged
 * with its code through LogUtil.s and a success at debug level; neither outcome changes the UI.
 */
package com.garviza.video.plugin.device.setting;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class SmartHomeBindCallback implements ICallback {
  final SettingActivity2 activity;

  SmartHomeBindCallback(SettingActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int i, String s, String s1) {
    LogUtil.s(SettingActivity2.TAG, "bindSmartHome fail, code=" + i);
  }

  @Override
  public void onSuccess(int i, String s, String s1) {
    LogUtil.d(SettingActivity2.TAG, "bindSmartHome success");
  }
}
