/*
 * Callbacks that AiProtocolPresenter's result actions use to push agreement and push-switch state
 * back to the screen.
 */
package com.garviza.video.plugin.c314.aiprotocal;

public interface AiProtocolView {
  void onPushSwitchChanged(boolean isOn);
  void setPushChecked(boolean isOn);
  void showErrorCode(int code);
  void onAcceptError();
  void setAgreementChecked(boolean isOn);
  void onAgreementAccepted();
  void onAgreementCheckError();
}
