/*
 * Communication callback whose success and failure handlers both have empty bodies, so any result
 * delivered to it is ignored.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.huawei.smarthome.plugin.communicate.ICallback;

class OtherSettingCallback implements ICallback {
  final OtherSettingActivity activity;

  OtherSettingCallback(OtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int resultCode, String desc, String response) {
  }

  @Override
  public void onFailure(int code, String desc, String response) {
  }
}
