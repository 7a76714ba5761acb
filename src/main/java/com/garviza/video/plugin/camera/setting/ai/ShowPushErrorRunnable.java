/*
 * Shows the push error code that PushCallback stored on the activity; PushCallback posts this
 * runnable through runOnUiThread.
 */
package com.garviza.video.plugin.camera.setting.ai;

class ShowPushErrorRunnable implements Runnable {

  final PushCallback pushCallback;

  ShowPushErrorRunnable(PushCallback pushCallback) {
    this.pushCallback = pushCallback;
  }

  @Override
  public void run() {
    pushCallback.activity.showErrorCode(pushCallback.activity.unusedCount);
  }
}
