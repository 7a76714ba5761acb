/*
 * Saves the auto-play preference for the activity's device through AutoPlayStorage on every toggle
 * change, with no loading state or presenter call.
 */
package com.garviza.video.plugin.device.setting;

import android.widget.CompoundButton;

import com.zendanor.video.util.AutoPlayStorage;

class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
  final SettingActivity activity;

  SettingToggleListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    AutoPlayStorage.setAutoPlay(this.activity.deviceId, isChecked);
  }
}
