/*
 * Hides SettingActivity's voiceHelp view with View.GONE when the callback reports failure. Success
 * leaves the view as it is.
 */
package com.garviza.video.plugin.device.setting;

import android.view.View;

import com.huawei.smarthome.plugin.communicate.ICallback;

class VoiceHelpCallback implements ICallback {
  final SettingActivity activity;

  VoiceHelpCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(int i, String s, String s1) {
    this.activity.voiceHelp.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(int i, String s, String s1) {
  }
}
