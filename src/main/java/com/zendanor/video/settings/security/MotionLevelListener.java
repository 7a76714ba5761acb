/*
 * Applies a confirmed motion-alarm level. It dismisses the dialog and asks the activity's
 * presenter to set motion detection for the activity's deviceId and channelNo. Selecting a row
 * without confirming does nothing here.
 */
package com.zendanor.video.settings.security;

import com.velravik.sdk.device.constant.AlarmLevel;

class MotionLevelListener implements AlarmLevelDialog.AlarmLevelDialogListener {
  final SettingSecurityActivity activity;

  MotionLevelListener(SettingSecurityActivity onSecurityLevelListener) {
    this.activity = onSecurityLevelListener;
  }

  @Override
  public void onLevelSelected(AlarmLevelDialog dialog, int index, AlarmLevel level) {

  }

  @Override
  public void onLevelConfirmed(AlarmLevelDialog dialog, int index,
      AlarmLevel level) {
    dialog.dismiss();
    activity.presenter.setMotionDetection(activity.deviceId, level, activity.channelNo);
  }
}
