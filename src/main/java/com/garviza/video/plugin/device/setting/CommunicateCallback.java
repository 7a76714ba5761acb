/*
 * Callback for a communication call made on behalf of SettingActivity; it receives both failure
 * and success results and ignores them, so neither outcome changes any state.
 */
package com.garviza.video.plugin.device.setting;

import com.huawei.smarthome.plugin.communicate.ICallback;

class CommunicateCallback implements ICallback {
    final SettingActivity activity;

    CommunicateCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message, String response) {
    }

    @Override
    public void onSuccess(int code, String message, String response) {
    }
}
