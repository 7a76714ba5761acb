/*
 * Plugin request callback: on success it asks the settings presenter to rename the device, using
 * the real device id and the activity's current devName; failure does nothing.
 */
package com.zendanor.video.settings;

import app.VelravikApplication;

import com.huawei.smarthome.plugin.communicate.ICallback;

class SettingCallback implements ICallback {
    final SettingActivity activity;

    SettingCallback(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final int code, final String message, final String response) {
        this.activity.settingPresenter.rename(VelravikApplication.getInstance().getRealDeviceId(), this.activity.devName);
    }

    @Override
    public void onFailure(final int code, final String message, final String response) {
    }
}
