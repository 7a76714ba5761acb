/*
 * Finishes a successful deletion: it refreshes the album thumbnail, hides the content, and toasts
 * delete_dev_success through the application context. It then finishes every activity on
 * ActivityStack.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

class DeleteDeviceSuccessRunnable implements Runnable {
  final SettingActivity2 activity;

  DeleteDeviceSuccessRunnable(SettingActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.updateAlbumThumbnail();
    this.activity.hideContent();
    ToastUtil.showShortResource(this.activity.getApplicationContext(), R.string.delete_dev_success);
    ActivityStack.finishAllActivities();
  }
}
