/*
 * Runnable that hides the activity's loading dialog and then shows a short toast from the
 * remove-cloud-success string resource, in that order.
 */
package com.garviza.video.plugin.c314.setting.activity;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class CloudServiceRemoveSuccessRunnable implements Runnable {
  final CloudServiceSettingActivity activity;

  CloudServiceRemoveSuccessRunnable(CloudServiceSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.dismissLoadingDialog();
    ToastUtil.showShortResource(activity, R.string.remove_cloud_success);
  }
}
