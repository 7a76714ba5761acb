/*
 * Receives the result of deleteHilinkDeviceQuiet and only logs the code on failure or success. It
 * never touches the view or the unbind log, so clearing device data ends without a smart-home
 * message.
 */
package com.zendanor.video.settings.presenter;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

import java.util.Locale;

class SilentDeleteCallback implements ICallback {
    final SettingPresenterImpl presenter;

    SilentDeleteCallback(SettingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        Log.e("SettingPresenterImpl", String.format(Locale.getDefault(), "hilink no tip device delete fail, code = %d", code));
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        Log.e("SettingPresenterImpl", String.format(Locale.getDefault(), "hilink no tip device deleted, code = %d", code));
    }
}
