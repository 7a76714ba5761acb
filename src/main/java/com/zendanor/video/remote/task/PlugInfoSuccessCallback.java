/*
 * Continues the device-removal flow after the plugin device list request succeeds, by starting
 * deletion of the devices the user owns.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.deviceinfo.PlugGetDeviceInfoListResult;
import rx.functions.Action1;

/**
 * @apiNote 获取插件设备信息
 *
 */
class PlugInfoSuccessCallback implements Action1<PlugGetDeviceInfoListResult> {
    final RemoteDeleteDeviceTask task;

    PlugInfoSuccessCallback(RemoteDeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void call(PlugGetDeviceInfoListResult plugGetDeviceInfoListResult) {
        task.appendLog("getPlugDeviceInfo, success");
        Log.d("RemoteDeleteDeviceTask", "getPlugDeviceInfo, success");
        // The result object is not read; success alone is the signal to start deleting.
        task.deleteOwnedDevices();
    }
}
