/*
 * Runs the failure path of a device deletion. It hides the activity's loading indicator and shows
 * a short toast of the failure text followed by the device name.
 */
package com.garviza.video.plugin.device.setting;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class DeleteDeviceFailTask implements Runnable {

    final SettingActivity settingActivity;
    final String deviceName;

    DeleteDeviceFailTask(SettingActivity SettingActivity, String deviceName) {
        this.settingActivity = SettingActivity;
        this.deviceName = deviceName;
    }

    @Override
    public void run() {
        settingActivity.dismissLoading();
        // A single space joins the two, for example the failure text then " Kitchen". The toast
        // uses the application context.
        ToastUtil.showShortMessage(settingActivity.getApplicationContext(), settingActivity.getString(R.string.delete_dev_fail) + " " + deviceName);
    }
}
