/*
 * Applies the level confirmed in SoundAlarmDialog to sound detection via
 * securityPresenter.setOpensoundDetection, using the activity's deviceId and channel; level
 * changes before confirmation are ignored.
 */
package com.garviza.video.plugin.camera.setting.ai;

import com.velravik.sdk.device.constant.AlarmLevel;
import com.zendanor.video.settings.security.SoundAlarmDialog;

class SecurityDialogListener implements SoundAlarmDialog.LevelListener {

  final SettingAIActivity activity;

  SecurityDialogListener(SettingAIActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLevelChanged(SoundAlarmDialog dialog, int index, AlarmLevel level) {
  }

  @Override
  public void onLevelConfirmed(SoundAlarmDialog dialog, int i, AlarmLevel level) {
    // Closed before the presenter call.
    dialog.dismiss();
    activity.securityPresenter.setOpensoundDetection(activity.deviceId, level, activity.channel);
  }
}
