/*
 * Reports a failed delete on the offline settings screen: it hides loading, then toasts the
 * delete_dev_fail text, a space and the reason, so reason "timeout" gives "<that text> timeout".
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class DeleteFailureRunnable implements Runnable {
    final OfflineSettingActivity activity;
    final String reason;

    DeleteFailureRunnable(OfflineSettingActivity offlineSettingActivity, String str) {
        this.activity = offlineSettingActivity;
        this.reason = str;
    }

    @Override
    public void run() {
        this.activity.dismissLoading();
        ToastUtil.showShortMessage(this.activity.getApplicationContext(), this.activity.getString(R.string.delete_dev_fail) + " " + this.reason);
    }
}
