/*
 * Error handler for the close-connection command sent by DeviceSnapDownloadTask.stopConnection. It
 * only logs and leaves the task's latch alone.
 */
package com.zendanor.video.snap.download;

import com.garviza.foundation.logger.Log;

class CloseConnFailureCallback implements rx.functions.Action1<Throwable> {
    final DeviceSnapDownloadTask snapTask;

    CloseConnFailureCallback(DeviceSnapDownloadTask task) {
        snapTask = task;
    }

    @Override
    public void call(Throwable error) {
        Log.d("DeviceSnapDownloadTask", "task close conn failed" + error);
    }
}
