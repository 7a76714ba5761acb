/*
 * Applies the corrected device ids from the lookup to the task's device list, then moves the flow
 * on to fetching the plugin device list. The ids are rewritten on the shared PlugDevInfo objects
 * themselves, so later steps of the task, such as the plugin list request, the deletes and the
 * reports, see the corrected values.
 */
package com.zendanor.video.remote.task;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.deviceinfo.PlugDevInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetHilinkCorrectDeviceIdResult;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

import java.util.Map;

/**
 * @apiNote 获取正确设备ID回调
 *
 */
class CorrectIdSuccessCallback implements Action1<GetHilinkCorrectDeviceIdResult> {
    final RemoteDeleteDeviceTask task;

    CorrectIdSuccessCallback(RemoteDeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void call(GetHilinkCorrectDeviceIdResult getHilinkCorrectDeviceIdResult) {
        Map<String, String> correctIds = getHilinkCorrectDeviceIdResult.response;
        for (PlugDevInfo info : task.deviceInfos) {
            // 更新correct数据
            String correct = correctIds.get(info.device_id);
            String message = "getHiLinkCorrectId, dev=" + LogUtil.fuzzy(info.device_id)
                    + ", correct=" + LogUtil.fuzzy(correct);
            task.appendLog(message);
            Log.d("RemoteDeleteDeviceTask", message);
            // A device that is absent from the map keeps its id. For example, a map holding only
            // A→B turns device A into B and leaves device C as C.
            if (correct != null) {
                info.setDevice_id(correct);
            }
        }
        task.appendLog("getHiLinkCorrectId, success");
        Log.d("RemoteDeleteDeviceTask", "getHiLinkCorrectId, success");
        task.fetchPlugDeviceList();
    }
}
