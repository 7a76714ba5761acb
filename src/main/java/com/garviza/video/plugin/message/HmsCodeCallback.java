/*
 * Receives the result of the HMS code request started by HmsCodeRunnable and reaches the
 * MessageNotifyActivity through that runnable's field. On failure the activity is finished. On
 * success the code is handed to the activity's presenter as a loaded account.
 */
package com.garviza.video.plugin.message;

import app.VelravikApplication;

import com.velravik.sdk.platform.entity.v5.AccountType;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class HmsCodeCallback implements ICallback {
  final HmsCodeRunnable activityHolder;

  HmsCodeCallback(HmsCodeRunnable activityHolder) {
    this.activityHolder = activityHolder;
  }

  @Override
  public void onFailure(int resultCode, String message, String extra) {
    LogUtil.e("getHmsCode", " MessageNotifyActivity init huaweiPlatform start");
    LogUtil.s("getHmsCode", " MessageNotifyActivity init huaweiPlatform start");
    // Only the extra log lines depend on -1000. Both branches finish the activity.
    if (resultCode == -1000) {
      LogUtil.e("getHmsCode", "MessageNotifyActivity  init huaweiPlatform start not support code");
      LogUtil.s("getHmsCode", "MessageNotifyActivity  init huaweiPlatform start not support code");
      activityHolder.activity.finish();
    } else {
      activityHolder.activity.finish();
    }
  }

  @Override
  public void onSuccess(int resultCode, String hmsCode, String extra) {
    LogUtil.e("plugin-push", "gethmscode success   s1: " + extra);
    LogUtil.e("getHmsCode", " MessageNotifyActivity  init huawei code");
    LogUtil.s("getHmsCode", " MessageNotifyActivity  init huawei code");
    LogUtil.e("getHmsCode", "MessageNotifyActivity  init huaweiPlatform start");
    // hmsCode goes in as the third argument, alongside the SDK version read from the application
    // singleton and ThirdMode.CODE's type. The extra string is only logged.
    activityHolder.activity.presenter.onAccountLoaded(1, AccountType.getAccoutType(7), hmsCode, 0, 0, "", "",
        VelravikApplication.getInstance().getSdkVersion(), ThirdMode.CODE.getType());
  }
}
