/*
 * Handles the result of a notification-setting request for PushMessageSettingActivity. Success is
 * only logged. Failure is logged twice and then passed, with its error code, to a
 * SetNotificationFailureTask run on the activity's UI thread.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class PushNotificationCallback implements ICallback {
  final PushMessageSettingActivity activity;

  @Override
  public void onFailure(final int code, String message, String response) {
    LogUtil.e(PushMessageSettingActivity.TAG, "plugin-push SmarthomeManager2 setNotification onFailure i = " + code);
    LogUtil.s(PushMessageSettingActivity.TAG, "AIDL setNotification onFailure error code = " + code);
    // Running the task through runOnUiThread keeps any view changes on the main thread, whatever
    // thread delivered the callback.
    activity.runOnUiThread(new SetNotificationFailureTask(this, code));
  }

  @Override
  public void onSuccess(int code, String message, String response) {
    LogUtil.d(PushMessageSettingActivity.TAG, "plugin-push SmarthomeManager2 setNotification onSuccess");
  }

  PushNotificationCallback(PushMessageSettingActivity activity) {
    super();
    this.activity = activity;
  }
}
