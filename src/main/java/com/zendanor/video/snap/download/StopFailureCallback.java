/*
 * Runs once the stop command has failed on every attempt. It closes the LOCAL_SNAP connection and
 * releases the task's latch so run() can finish.
 */
package com.zendanor.video.snap.download;

import com.garviza.foundation.logger.Log;

class StopFailureCallback implements rx.functions.Action1<Throwable> {
    final DeviceSnapDownloadTask snapTask;

    StopFailureCallback(DeviceSnapDownloadTask task) {
        snapTask = task;
    }


    @Override
    public void call(Throwable error) {
        Log.d("DeviceSnapDownloadTask", "task rec stop failed" + error);
        snapTask.stopConnection();
        snapTask.latch.countDown();
    }
}
