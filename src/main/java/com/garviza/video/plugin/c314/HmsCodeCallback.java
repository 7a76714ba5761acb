/*
 * Callback for a SmarthomeManager2 request that chains a second call. On success it requests an
 * HMS code using the application's client key and the plugin app ID from the plugin config, and
 * HmsAccountCallback receives the answer. On failure the code, message and response go to
 * HmsBindFailRunnable, which runs on the activity's UI thread.
 */
package com.garviza.video.plugin.c314;

import app.VelravikApplication;

import com.garviza.video.plugin.specialvideo.HmsAccountCallback;
import com.garviza.video.plugin.specialvideo.HmsBindFailRunnable;
import com.garviza.video.plugin.specialvideo.SpecialVideoActivity;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

/**
 * 成功后请求 HmsCode
 */
public class HmsCodeCallback implements ICallback {
    public final SpecialVideoActivity activity;

    public HmsCodeCallback(SpecialVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        activity.runOnUiThread(new HmsBindFailRunnable(this, code, message, response));
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).getHmsCode(new HmsAccountCallback(this), VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID());
    }
}
