/*
 * Applies a sound alarm level from the interval picker: the picked index becomes an AlarmLevel,
 * which is kept on the activity as soundLevel and sent through setOpensoundDetection.
 */
package com.garviza.video.plugin.device.setting;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.garviza.video.plugin.setting.widget.IntervalPickerDialog;

/**
 * Applies the sound alarm level picked in the dialog.
 */
class SoundAlarmLevelListener implements IntervalPickerDialog.Listener {
  final HouseGuardSettingActivity activity;

  SoundAlarmLevelListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(String value, int selected) {
    this.activity.soundLevel = AlarmLevel.getAlarmLevel(selected);
    this.activity.securityPresenter.setOpensoundDetection(this.activity.deviceId, AlarmLevel.getAlarmLevel(selected), this.activity.channel);
  }

  /**
   * Highlight and dismissal do nothing, so scrolling the picker sends no command.
   */
  @Override
  public void onItemHighlighted(String value, int selected) {
  }

  @Override
  public void onDismiss() {
  }
}
