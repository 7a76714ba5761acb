/*
 * Handles the update-info reply: failures are only logged, while on success the third string, the
 * JSON payload, goes to UpdateInfoParser.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import android.os.Handler;
import android.os.Looper;

import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

class UpdateInfoCallback implements ICallback {
  final BindServiceCallback bindCallback;

  UpdateInfoCallback(BindServiceCallback bindCallback) {
    this.bindCallback = bindCallback;
  }

  @Override
  public void onFailure(int i, String s, String s1) {
    LogUtil.s("FirmwareNotify", "aidlCheckUpdateInfo AIDL getDeviceFirmwareUpdateInfo failed, i = " + i + " s = " + s);
  }

  @Override
  public void onSuccess(int i, String s, String s1) {
    // Posting to the main looper keeps notifyIfNeeded and the view call on the UI thread.
    LogUtil.d("FirmwareNotify", "aidlCheckUpdateInfo success ret = " + i + s + s1);
    (new Handler(Looper.getMainLooper())).post(new UpdateInfoParser(this, s1));
  }
}
