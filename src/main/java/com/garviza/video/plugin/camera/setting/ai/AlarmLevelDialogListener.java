/*
 * Applies the alarm level confirmed in an AlarmLevelDialog to motion detection through the
 * activity's security presenter; merely selecting a level changes nothing.
 */
package com.garviza.video.plugin.camera.setting.ai;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.zendanor.video.settings.security.AlarmLevelDialog;

class AlarmLevelDialogListener implements AlarmLevelDialog.AlarmLevelDialogListener {

  final SettingAIActivity activity;

  AlarmLevelDialogListener(SettingAIActivity activity) {
    this.activity = activity;
  }

  @Override public void onLevelSelected(AlarmLevelDialog alarmLevelDialog, int i, AlarmLevel alarmLevel) {
  }

  @Override
  public void onLevelConfirmed(AlarmLevelDialog alarmLevelDialog, int i, AlarmLevel alarmLevel) {
    // The dialog is closed before the presenter call, so it is gone whatever that call does.
    alarmLevelDialog.dismiss();
    // Reads the activity's deviceId and channel at confirm time.
    activity.securityPresenter.setMotionDetection(activity.deviceId, alarmLevel, activity.channel);
  }
}
