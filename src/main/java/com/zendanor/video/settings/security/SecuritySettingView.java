/*
 * Screen contract for security settings: the presenter reports errors and loading state, and shows
 * motion and sound levels and their enabled flags.
 */
package com.zendanor.video.settings.security;

import com.velravik.sdk.device.constant.AlarmLevel;

public interface SecuritySettingView {

  void showError(String message);

  void reloadSettings();

  void hideLoading();

  void showMotionLevel(AlarmLevel level);

  void setMotionEnabled(boolean enabled);

  void showSoundLevel(AlarmLevel level);

  void setSoundEnabled(boolean enabled);

}
