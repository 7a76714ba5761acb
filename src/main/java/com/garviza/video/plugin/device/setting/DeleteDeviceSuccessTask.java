/*
 * Runs the success path of a device deletion, in order: hide loading, refresh the local record
 * path, show a success toast, then finish all activities on the activity stack.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ActivityStack;
import com.zendanor.video.util.ToastUtil;

class DeleteDeviceSuccessTask implements Runnable {

    final SettingActivity settingActivity;

    DeleteDeviceSuccessTask(SettingActivity SettingActivity) {
        this.settingActivity = SettingActivity;
    }

    @Override
    public void run() {
        settingActivity.dismissLoading();
        settingActivity.refreshLocalRecordPath();
        ToastUtil.showShortResource(settingActivity.getApplicationContext(), R.string.delete_dev_success);
        // Finishing the activities comes last, so the path refresh and the toast happen while the
        // activity is still alive.
        ActivityStack.finishAllActivities();
    }
}
