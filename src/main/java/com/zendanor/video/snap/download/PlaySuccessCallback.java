/*
 * Success handler for the play-record request. It only logs, because the task ends later through a
 * key frame and the stop callbacks, or through the timeout.
 */
package com.zendanor.video.snap.download;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.service.BaseCmdResponse;

class PlaySuccessCallback implements rx.functions.Action1<BaseCmdResponse> {
    final DeviceSnapDownloadTask snapTask;

    PlaySuccessCallback(DeviceSnapDownloadTask task) {
        snapTask = task;
    }

    @Override
    public void call(BaseCmdResponse response) {
        Log.d("DeviceSnapDownloadTask", "task rec play success");

    }
}
