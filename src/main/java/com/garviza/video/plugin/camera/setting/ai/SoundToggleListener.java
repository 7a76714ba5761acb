/*
 * Copies a switch's state into the activity's aiProtocol push setting, calling setPushSwitch(true)
 * when checked and setPushSwitch(false) when not, for every change.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.widget.CompoundButton;

class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

  final SettingAIActivity activity;

  SoundToggleListener(SettingAIActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    if (isChecked) {
      activity.aiProtocol.setPushSwitch(true);
    } else {
      activity.aiProtocol.setPushSwitch(false);
    }
  }
}
