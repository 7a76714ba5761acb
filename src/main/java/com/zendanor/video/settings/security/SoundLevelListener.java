/*
 * Applies a confirmed sound-alarm level. It dismisses the dialog and asks the activity's presenter
 * to set sound detection for the activity's deviceId and channelNo. Row selections made before
 * confirming are ignored here.
 */
package com.zendanor.video.settings.security;

import com.velravik.sdk.device.constant.AlarmLevel;

class SoundLevelListener implements AlarmLevelDialog.AlarmLevelDialogListener {
  final SettingSecurityActivity activity;


  SoundLevelListener(SettingSecurityActivity onSecurityClickListener) {
    this.activity = onSecurityClickListener;
  }

  @Override
  public void onLevelSelected(AlarmLevelDialog dialog, int index, AlarmLevel level) {

  }

  @Override
  public void onLevelConfirmed(AlarmLevelDialog dialog, int index,
      AlarmLevel level) {
    dialog.dismiss();
    activity.presenter.setOpensoundDetection(activity.deviceId, level, activity.channelNo);
  }
}
