/*
 * Callback whose success and failure methods both do nothing. The activity it stores is not read
 * in this class.
 */
package com.garviza.video.plugin.device.setting;

import com.huawei.smarthome.plugin.communicate.ICallback;

class EmptyCallback implements ICallback {
   final  SettingActivity activity;
    EmptyCallback(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Both results are discarded, so the caller's outcome has no effect here.
     */
    @Override
    public void onFailure(int code, String msg, String data) {
    }

    @Override
    public void onSuccess(int code, String msg, String data) {
    }
}
