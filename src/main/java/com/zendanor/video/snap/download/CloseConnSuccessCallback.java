/*
 * Success handler for the close-connection command. It only logs, because StopFailureCallback
 * counts down the task's latch right after calling stopConnection.
 */
package com.zendanor.video.snap.download;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

class CloseConnSuccessCallback implements rx.functions.Action1<BaseCmdResponse> {
    final DeviceSnapDownloadTask snapTask;

    CloseConnSuccessCallback(DeviceSnapDownloadTask task) {
        snapTask = task;
    }

    @Override
    public void call(BaseCmdResponse response) {
        Log.d("DeviceSnapDownloadTask", "task close conn success");

    }
}
