/*
 * Completes a successful delete on the offline settings screen: it hides loading, toasts
 * delete_dev_success using the application context, then calls ActivityStack.finishAllActivities.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

class DeleteSuccessRunnable implements Runnable {
    final OfflineSettingActivity activity;

    DeleteSuccessRunnable(OfflineSettingActivity offlineSettingActivity) {
        this.activity = offlineSettingActivity;
    }

    @Override
    public void run() {
        this.activity.dismissLoading();
        ToastUtil.showShortResource(this.activity.getApplicationContext(), R.string.delete_dev_success);
        // This runs after the toast is queued on the application context, so closing the
        // activities does not cancel the message.
        ActivityStack.finishAllActivities();
    }
}
