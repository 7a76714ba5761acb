/*
 * Receives the HMS code requested through the bound service and hands it to the access-token step.
 * On failure it logs, reports the raw code and ends the flow.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import com.huawei.smarthome.plugin.communicate.ICallback;

import java.util.Locale;

/**
 * @apiNote getHmsCode回调
 *
 */
class HmsCodeCallback implements ICallback {
    final RemoteDeleteDeviceTask task;

    HmsCodeCallback(RemoteDeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        // get hilink code fail
        String message = String.format(Locale.US, "getHmsCode failed, i=%d, s=%s, s1=%s", i, s, s1);
        task.appendLog(message);
        Log.save("RemoteDeleteDeviceTask", message);
        task.reportResult(i, "getHmsCode", i);
        // The report carries the SDK code i, while the listener gets the fixed -1003.
        task.listener.onFailure(-1003, message);
    }

    /**
     * s carries the HMS code. It goes straight into produceAccessToken as the auth code.
     */
    @Override
    public void onSuccess(int i, String s, String s1) {
        // The code itself goes into the logs only in fuzzed form.
        String message = "getHmsCode, success, s=" + LogUtil.fuzzy(s);
        task.appendLog(message);
        Log.save("RemoteDeleteDeviceTask", message);
        task.produceAccessToken(s);
    }
}
