/*
 * Completes a successful cloud removal by closing the activity's progress dialog and showing a
 * short success toast, with the activity itself as the toast context.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class RemoveCloudSuccessTask implements Runnable {

    final SettingActivity settingActivity;

    RemoveCloudSuccessTask(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void run() {
        settingActivity.dismissProgressDialog();
        ToastUtil.showShortResource(settingActivity, R.string.remove_cloud_success);
    }
}
