/*
 * Receives the result of binding the plugin service, which is the first asynchronous step of
 * device removal. On success it moves on to requesting the HMS code. On failure it logs and ends
 * the flow.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

import java.util.Locale;

/**
 * @apiNote bindService回调
 *
 */
class BindServiceCallback implements ICallback {
    final RemoteDeleteDeviceTask task;

    BindServiceCallback(RemoteDeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(int i, String s, String s1) {
        // 失败，上报设备解绑日志
        String message = String.format(Locale.US, "bindService failed, i=%d, s=%s, s1=%s", i, s, s1);
        task.appendLog(message);
        Log.save("RemoteDeleteDeviceTask", message);
        // The raw SDK code i goes to both the report and the listener, where the other failure
        // callbacks pass a fixed task code to the listener.
        task.reportResult(i, "bindService", i);
        task.listener.onFailure(i, message);
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
        task.appendLog("bindService success");
        Log.d("RemoteDeleteDeviceTask", "bindService success");
        task.requestHmsCode();
    }
}
