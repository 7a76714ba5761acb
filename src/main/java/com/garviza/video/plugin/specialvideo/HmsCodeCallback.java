/*
 * Receives the result of the code request made through the smart home SDK and routes it. Both
 * paths first stop the activity's loading timer and increment its unusedCounter. On failure it
 * logs and traces the error, reports a plugin event with the time since app start, and hands the
 * code to HmsCodeResultRunnable on the UI thread. On success it stores lastTimestamp, logs timings
 * and passes the returned code to checkTermsStatus to continue.
 */
package com.garviza.video.plugin.specialvideo;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.v5.ThirdMode;
import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;
import com.huawei.smarthome.plugin.communicate.ICallback;

class HmsCodeCallback implements ICallback {
    final HmsCodeBindCallback host;

    HmsCodeCallback(HmsCodeBindCallback bindCallback) {
        host = bindCallback;
    }

    @Override
    public void onFailure(int code, String message, String response) {
        // Stopped before any other work, so the loading timer does not keep running after a result
        // has arrived.
        host.activity.cancelLoadingTimer();
        Log.i("SpecialVideoActivity", new StringBuilder().append("initAccount, getHmsCode failed, i=").append(code).append(", s=").append(message).append(", s1=").append(response).toString());
        host.activity.traceLogger.trace("SpecialVideoActivity initAccount  getHmsCode onFailure");
        host.activity.traceLogger.info(new StringBuilder().append("getHmsCode   SpecialVideoActivity loading-dingwei SpecialVideoActivity getHmsCode onFailure resultCode=")
                .append(code).append(" error : ").append(message).append("s1 : ").append(response).toString());
        // Milliseconds elapsed since the application's getStartTimeA value, which is reported as
        // the event's duration.
        long pageTime = System.currentTimeMillis() - VelravikApplication.getInstance().getStartTimeA();
        host.activity.unusedCounter++;
        Log.i("SpecialVideoActivity", "initAccount, getHmsCode failed, report plugin event");
        // The detail string is "-22001" followed by the code, so code -1006 gives "-22001-1006"
        // and code 7 gives "-220017".
        SmarthomeManager2.getInstance(VelravikApplication.getInstance().getClientKey()).
                pluginEvent(VelravikApplication.getInstance().getSdkVersion(), "1004", 1, pageTime, new StringBuilder().append("-22001").append(code).toString());
        // Dialogs and finishing activities must happen on the main thread, so the decision about
        // the code is posted there instead of being made on the callback's thread.
        host.activity.runOnUiThread(new HmsCodeResultRunnable(this, code));
    }

    @Override
    public void onSuccess(int code, String message, String response) {
        host.activity.cancelLoadingTimer();
        // Kept on the activity and also used by the next log line to print the time elapsed since
        // host.startTime.
        host.activity.lastTimestamp = System.currentTimeMillis();
        Log.i("SpecialVideoActivity", new StringBuilder().append("fromHaiQueOrHuwei, getHmsCode success, resultCode=").append(code).append(", time="). append(host.activity.lastTimestamp - host.startTime).toString());
        host.activity.traceLogger.trace("SpecialVideoActivity initAccount  getHmsCode onSuccess");
        host.activity.traceLogger.info("getHmsCode   SpecialVideoActivity   loading-dingwei SpecialVideoActivity getHmsCode onSuccess");
        // the auth code is masked so it never reaches the log
        Log.i("SpecialVideoActivity", new StringBuilder().append("fromHaiQueOrHuwei, begin auth  S :").append(message != null ? "***" : null).append("S1: ")
                .append(response).append("   getDeviceId:").append(VelravikApplication.getInstance().getSdkVersion()).append("   ThirdMode.CODE: ").append(ThirdMode.CODE.getType()).toString());
        Log.i("SpecialVideoActivity", new StringBuilder().append("fromHaiQueOrHuwei HTTP.getVelravikToken LoadTimeTag:       ").append(System.currentTimeMillis() - VelravikApplication.loadTimeMillis).toString());
        // message carries the code that the terms check goes on to use.
        host.activity.checkTermsStatus(message);
        host.activity.unusedCounter++;
    }
}
