/*
 * Receives the result of asking for an HMS code before a VoIP call. On failure it logs, adds a
 * call-log entry, shows a time-out toast and finishes the call activity. On success it stores the
 * returned message as the pre-auth token, reports a plugin VoIP event with the time since the
 * activity's start, and then asks the activity for an access token.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;
import app.DeviceLogReportCache;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class VoipHmsCallback implements ICallback {
    final VoipCallActivity activity;

    VoipHmsCallback(VoipCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        Log.save(VoipCallActivity.TAG, " getHmsCode_Voip() --> onFailure(). s = "
                + message + ",s1 = " + response + ", i=" + code);
        // Failure entries go through the activity's own analytics log, while success entries go to
        // DeviceLogReportCache.
        activity.analytics.addCallLog(VoipCallActivity.TAG + " getHmsCode_Voip()-->onFailure() .");
        ToastUtil.showShortResource(activity, R.string.notify_talk_already_accept_time_out);
        activity.finish();
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        Log.i(VoipCallActivity.TAG, " getHmsCode_Voip() --> onSuccess(). s = "
                + message + ",s1 = " + response);
        // The token is taken from the message argument; response is only logged.
        VelravikApplication.getInstance().setPreAuthToken(message);
        DeviceLogReportCache.getInstance().addCallLog(VoipCallActivity.TAG
                + " getHmsCode_Voip() --> onSuccess():  --> VoipCallActivity.startActivity(code), ");

        Log.d(VoipCallActivity.TAG, " getHmsCode_Voip() --> onSuccess(): pluginVoipEvent() ");
        // The fourth argument is the milliseconds since activity.startTimeMillis; for example, a
        // start at 10000 and a success at 12500 report 2500.
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey())
                .pluginVoipEvent(VelravikApplication.getInstance().getSdkVersion(), "0",
                        0,
                        (System.currentTimeMillis() - activity.startTimeMillis), "0");

        // Called last, so the access-token request starts only after the pre-auth token is stored
        // and the event call has returned.
        activity.requestAccessToken();
    }
}
