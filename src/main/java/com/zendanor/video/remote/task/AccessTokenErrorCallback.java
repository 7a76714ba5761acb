/*
 * Ends the device-removal flow when the access-token request fails. It logs the error code, adds
 * it to the unbind log, reports the step and calls the task's listener with -1004.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

/**
 * @apiNote 获取access token失败回调
 *
 */
class AccessTokenErrorCallback implements Action1<Throwable> {
    final RemoteDeleteDeviceTask task;

    AccessTokenErrorCallback(RemoteDeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void call(Throwable throwable) {
        // 上报日志
        String message = "produceAccessToken, failed: " + LogUtil.codeOf(throwable);
        Log.save("RemoteDeleteDeviceTask", message);
        task.appendLog(message);
        task.reportResult(-1, "produceAccessToken", -1);
        task.listener.onFailure(-1004, message);
    }
}
