/*
 * Stores the auto-play switch state for the activity's device in SettingStorage on every change.
 * Nothing else is done with the new value here.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.widget.CompoundButton;

import com.zendanor.video.util.SettingStorage;

class OtherSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final OtherSettingActivity activity;

  OtherSettingCheckedListener(OtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    SettingStorage.setAutoPlay(activity.deviceId, checked);
  }
}
