/*
 * Starts the actual device deletion once an earlier ICallback operation succeeds. It calls
 * SmarthomeManager2.deleteDevice with the application's client key and device id, and hands the
 * result to a DeleteFailureCallback that reports back through the same activity.
 */
package com.garviza.video.plugin.device.setting;

import app.VelravikApplication;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class DeleteDeviceCallback implements ICallback {
    final OfflineSettingActivity activity;

    DeleteDeviceCallback(OfflineSettingActivity offlineSettingActivity) {
        this.activity = offlineSettingActivity;
    }

    @Override
    public void onFailure(int i, String str, String str2) {
        // On failure the deletion is never started, and only the code is shown: code 3 appears as
        // " -3".
        this.activity.showMessage(" -" + i);
    }

    @Override
    public void onSuccess(int i, String str, String str2) {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).deleteDevice(VelravikApplication.getInstance().getDeviceId2(), new DeleteFailureCallback(this));
    }
}
