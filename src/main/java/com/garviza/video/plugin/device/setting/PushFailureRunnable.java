/*
 * Runs on the UI thread after a push failure and shows the error code that PushCallback stored in
 * the activity's count field.
 */
package com.garviza.video.plugin.device.setting;

class PushFailureRunnable implements Runnable {
  final PushCallback runnableSource;

  PushFailureRunnable(PushCallback runnableSource) {
    this.runnableSource = runnableSource;
  }

  @Override
  public void run() {
    HouseGuardSettingActivity activity = this.runnableSource.activity;
    activity.showErrorCode(activity.count);
  }
}
