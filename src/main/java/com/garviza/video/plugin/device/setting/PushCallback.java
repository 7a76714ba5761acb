/*
 * Logs the result of a push request for HouseGuardSettingActivity. On failure it first stores the
 * code in the activity's count field, then posts PushFailureRunnable to the UI thread, which reads
 * that field to show the code.
 */
package com.garviza.video.plugin.device.setting;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class PushCallback implements ICallback {
  final HouseGuardSettingActivity activity;

  PushCallback(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int i, String s, String s1) {
    LogUtil.e("plugin-push", "push failure");
    this.activity.count = i;
    this.activity.runOnUiThread(new PushFailureRunnable(this));
  }

  @Override
  public void onSuccess(int i, String s, String s1) {
    LogUtil.e("plugin-push", "push success");
  }
}
