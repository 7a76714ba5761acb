/*
 * Ends the device-removal flow when fetching the plugin device list fails. It logs the error code,
 * reports the step and calls the listener with -1005.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

/**
 * @apiNote 获取插件设备信息失败
 *
 */
class PlugInfoErrorCallback implements Action1<Throwable> {
    final RemoteDeleteDeviceTask task;

    PlugInfoErrorCallback(RemoteDeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void call(Throwable throwable) {
        String message = "getPlugDeviceInfo, failed: " + LogUtil.codeOf(throwable);
        Log.save("RemoteDeleteDeviceTask", message);
        task.appendLog(message);
        task.reportResult(-1, "getPlugDeviceInfo", -1);
        // This is the same listener code as the corrected-id failure; the message prefix tells
        // them apart.
        task.listener.onFailure(-1005, message);
    }
}
