/*
 * Consumes the activity's faceUpdating flag when a compound button changes state; with the flag
 * clear, a change does nothing here.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.widget.CompoundButton;

class CheckChangeGuardListener implements CompoundButton.OnCheckedChangeListener {

  final SettingAIActivity activity;

  CheckChangeGuardListener(SettingAIActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    // Cleared once, so only the first change after the flag is set is absorbed.
    if (activity.faceUpdating) {
      activity.faceUpdating = false;
    }
  }
}
