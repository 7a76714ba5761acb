/*
 * Handles the result of a push call: success is only logged, while a failure is logged, its code
 * stored on the activity and shown on the UI thread.
 */
package com.garviza.video.plugin.camera.setting.ai;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class PushCallback implements ICallback {

  final SettingAIActivity activity;

  PushCallback(SettingAIActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int errorCode, String errorMsg, String extra) {
    LogUtil.e("plugin-push", "push failure");
    // Stored on the activity so that ShowPushErrorRunnable can read it once it runs on the UI
    // thread.
    activity.unusedCount = errorCode;
    activity.runOnUiThread(new ShowPushErrorRunnable(this));
  }

  @Override
  public void onSuccess(int errorCode, String errorMsg, String extra) {
    LogUtil.e("plugin-push", "push success");
  }
}
