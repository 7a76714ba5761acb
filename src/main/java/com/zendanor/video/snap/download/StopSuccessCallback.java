/*
 * Success handler for the stop command. Releasing the task's latch lets run() clear the manager's
 * current task and frees the SnapThread for the next request.
 */
package com.zendanor.video.snap.download;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

class StopSuccessCallback implements rx.functions.Action1<BaseCmdResponse> {
    final DeviceSnapDownloadTask snapTask;

    StopSuccessCallback(DeviceSnapDownloadTask task) {
        snapTask = task;
    }

    @Override
    public void call(BaseCmdResponse response) {
        Log.d("DeviceSnapDownloadTask", "task rec stop success");
        snapTask.latch.countDown();
    }
}
