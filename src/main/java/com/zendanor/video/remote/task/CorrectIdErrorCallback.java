/*
 * Ends the device-removal flow when the corrected-device-id lookup fails. It logs the error code,
 * reports the step and calls the listener with -1005.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

/**
 * @apiNote 获取正确地址失败
 *
 */
class CorrectIdErrorCallback implements Action1<Throwable> {
    final RemoteDeleteDeviceTask task;

    CorrectIdErrorCallback(RemoteDeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void call(Throwable throwable) {
        String message = "getHiLinkCorrectId, failed: " + LogUtil.codeOf(throwable);
        Log.save("RemoteDeleteDeviceTask", message);
        task.appendLog(message);
        task.reportResult(-1, "getHiLinkCorrectId", -1);
        // PlugInfoErrorCallback passes the same -1005, so only the message prefix tells the two
        // steps apart.
        task.listener.onFailure(-1005, message);
    }
}
