/*
 * Reports the outcome of openVmall for SettingActivity. Both outcomes log the callback's strings,
 * and a failure also logs its code; only a failure posts a RetryToastTask to the UI thread.
 */
package com.garviza.video.plugin.device.setting;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class VmallCallback implements ICallback {
  final SettingActivity activity;

  VmallCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int i, String s, String s1) {
    LogUtil.e("SmarthomeManager2", "openVmall onFailure : i : " + i + " s: " + s + " s1 : " + s1);
    this.activity.runOnUiThread(new RetryToastTask(this));
  }

  @Override
  public void onSuccess(int i, String s, String s1) {
    LogUtil.e("SmarthomeManager2", "openVmall :  s: " + s + " s1 : " + s1);
  }
}
