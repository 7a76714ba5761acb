/*
 * Tells the listener with code 2000 that one device was deleted. One instance exists per owned
 * device, so a task with several devices can call onSuccess several times.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.UserDeviceDelResult;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

/**
 * @apiNote 解绑设备成功
 *
 */
class DeleteSuccessCallback implements Action1<UserDeviceDelResult> {
    final RemoteDeleteDeviceTask task;
    final PlugDevInfo info;

    DeleteSuccessCallback(RemoteDeleteDeviceTask task, PlugDevInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void call(UserDeviceDelResult userDeviceDelResult) {
        String message = "delDevice, success, dev=" + LogUtil.fuzzy(info.device_id);
        task.appendLog(message);
        Log.d("RemoteDeleteDeviceTask", message);
        // There is no reportResult call here; in this flow only failing steps send an unbind
        // report.
        task.listener.onSuccess(2000, message);
    }
}
