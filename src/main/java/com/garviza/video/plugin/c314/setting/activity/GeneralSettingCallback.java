/*
 * Callback whose success path renames through the GeneralSettingActivity's presenter, passing the
 * application's device group and the activity's current deviceName.
 */
package com.garviza.video.plugin.c314.setting.activity;

import app.VelravikApplication;

import com.huawei.smarthome.plugin.communicate.ICallback;

class GeneralSettingCallback implements ICallback {
    final GeneralSettingActivity activity;

    GeneralSettingCallback(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int eventId, String deviceId, String name) {
        // deviceName is read when the callback fires, not when it was created, so the latest value
        // is sent.
        activity.presenter.rename(VelravikApplication.getInstance().getDeviceGroup(), activity.deviceName);
    }

    /**
     * A failure changes nothing and shows nothing.
     */
    @Override
    public void onFailure(int eventId, String deviceId, String message) {
    }
}
