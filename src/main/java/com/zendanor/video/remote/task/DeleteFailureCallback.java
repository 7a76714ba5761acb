/*
 * Handles a failed delete for one device. It logs the device id in fuzzed form together with the
 * error code, reports the delDevice step and tells the listener with code 2001.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

/**
 * @apiNote 解绑设备失败
 *
 */
class DeleteFailureCallback implements Action1<Throwable> {
    final RemoteDeleteDeviceTask task;
    /**
     * This is kept so the message can name the device. One instance is created for each owned
     * device that is deleted.
     */
    final PlugDevInfo info;

    DeleteFailureCallback(RemoteDeleteDeviceTask task, PlugDevInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void call(Throwable throwable) {
        String message = "checkOwnerAndPerformDelete, dev=" + LogUtil.fuzzy(info.device_id)
                + ", failed: " + LogUtil.codeOf(throwable);
        Log.save("RemoteDeleteDeviceTask", message);
        task.appendLog(message);
        task.reportResult(-1, "delDevice", -1);
        task.listener.onFailure(2001, message);
    }
}
