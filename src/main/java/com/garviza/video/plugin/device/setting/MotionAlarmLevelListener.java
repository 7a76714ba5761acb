/*
 * Applies a motion alarm level picked in the interval picker: the chosen index is turned into an
 * AlarmLevel, stored on the activity and sent for the activity's device and channel through the
 * security presenter.
 */
package com.garviza.video.plugin.device.setting;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.garviza.video.plugin.setting.widget.IntervalPickerDialog;

/**
 * Applies the motion alarm level picked in the dialog.
 */
class MotionAlarmLevelListener implements IntervalPickerDialog.Listener {
  final HouseGuardSettingActivity activity;

  MotionAlarmLevelListener(HouseGuardSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(String value, int selected) {
    this.activity.motionLevel = AlarmLevel.getAlarmLevel(selected);
    this.activity.securityPresenter.setMotionDetection(this.activity.deviceId, AlarmLevel.getAlarmLevel(selected), this.activity.channel);
  }

  /**
   * Highlighting an item or closing the picker changes nothing; only a confirmed pick applies.
   */
  @Override
  public void onItemHighlighted(String value, int selected) {
  }

  @Override
  public void onDismiss() {
  }
}
