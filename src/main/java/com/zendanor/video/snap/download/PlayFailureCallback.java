/*
 * Error handler for the play-record request. It reports the error to the task's SnapCallback and
 * releases the latch, so run() ends without waiting for the timeout.
 */
package com.zendanor.video.snap.download;

import com.garviza.foundation.logger.Log;

class PlayFailureCallback implements rx.functions.Action1<Throwable> {
    final DeviceSnapDownloadTask snapTask;

    PlayFailureCallback(DeviceSnapDownloadTask task) {
        snapTask = task;
    }

    @Override
    public void call(Throwable error) {
        Log.d("DeviceSnapDownloadTask", "task rec play failed");
        snapTask.callback.onFailure(error);
        snapTask.latch.countDown();

    }
}
