/*
 * Callbacks that PushSwitchPresenter's listeners use to show the push switch state and errors.
 */
package com.garviza.video.plugin.c314.aiprotocal;

public interface PushSwitchView {
  void onPushSwitchChanged(boolean isOn);
  void setPushChecked(boolean isOn);
  void showErrorCode(int code);
}
