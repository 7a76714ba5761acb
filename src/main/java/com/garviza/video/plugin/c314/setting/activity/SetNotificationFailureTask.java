package com.garviza.video.plugin.c314.setting.activity;

/**
 * Posted to the main thread when the host could not take the new notification state; the screen
 * then shows the host's error code.
 */
class SetNotificationFailureTask implements Runnable {
  final PushNotificationCallback callback;
  final int code;

  SetNotificationFailureTask(PushNotificationCallback callback, int code) {
    this.callback = callback;
    this.code = code;
  }

  @Override
  public void run() {
    callback.activity.showErrorCode(code);
  }
}
