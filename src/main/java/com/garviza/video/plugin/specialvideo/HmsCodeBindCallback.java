/*
 * Result callback for a bindService call. A failure is posted to the UI thread as
 * BindServiceFailedRunnable, carrying code, message and response. A success logs those values and
 * the load timing, then requests an HMS code through SmarthomeManager2.getHmsCode. That request
 * passes a new HmsCodeCallback wrapping this object, plus the plugin's HiLink app ID.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class HmsCodeBindCallback implements ICallback {
    final SpecialVideoActivity activity;
    final long startTime;

    HmsCodeBindCallback(SpecialVideoActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        activity.runOnUiThread(new BindServiceFailedRunnable(this, code, message, response));
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        Log.i("SpecialVideoActivity","fromHaiQueOrHuwei, bindService, getHmsCode code=" + code + ",msg1=" + message + ",msg2=" + response);
        // Logs milliseconds elapsed since VelravikApplication.loadTimeMillis, for load timing.
        Log.i("SpecialVideoActivity","fromHaiQueOrHuwei AIDL.getHmsCode LoadTimeTag:       " + (System.currentTimeMillis() - VelravikApplication.loadTimeMillis));
        SmarthomeManager2 aidl = SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey());
        // Chained here so the HMS code is requested only after the bind has reported success.
        aidl.getHmsCode(new HmsCodeCallback(this), VelravikApplication.getInstance().getPluginConfigInfo().getHiLinkPluginAppID());
    }
}
