/*
 * Fires on the shared timer ten seconds after a task starts running. If the task has not finished,
 * it reports a TimeoutException and releases the latch. Otherwise it does nothing.
 */
package com.zendanor.video.snap.download;

import com.garviza.foundation.logger.Log;

import java.util.TimerTask;
import java.util.concurrent.TimeoutException;

class TimeoutTask extends TimerTask {
    final DeviceSnapDownloadTask snapTask;

    TimeoutTask(DeviceSnapDownloadTask task) {
        super();
        snapTask = task;
    }

    @Override
    public void run() {
        if (! snapTask.finished) {
            Log.d("DeviceSnapDownloadTask", "task timeout=" + snapTask.timeStamp);
            snapTask.callback.onFailure(new TimeoutException("timeout"));
            snapTask.latch.countDown();
        }
    }
}
