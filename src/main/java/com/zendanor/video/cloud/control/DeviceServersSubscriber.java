/*
 * Ignores the device-servers result and uses only the end of the request to start the next step.
 * Whether the call completes or fails, retry chooses manager.loadClipsIfAllowed over the stored
 * time range, with 1, 0L and false as the remaining arguments. Otherwise it chooses
 * manager.fetchRecordPlayInfo for the start time.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.platform.result.cloud.GetDeviceServersResult;

import rx.Subscriber;

class DeviceServersSubscriber extends Subscriber<GetDeviceServersResult> {
    final CloudSDControlManager manager;
    final long startTime;
    final long endTime;
    final int channel;
    final long duration;
    final boolean useCache;
    final boolean forceRefresh;
    final boolean retry;

    /**
     * endTime and duration reach only loadClipsIfAllowed. forceRefresh and useCache reach only
     * fetchRecordPlayInfo.
     */
    DeviceServersSubscriber(CloudSDControlManager manager, boolean flagRetry, long startTime, long endTime, long duration, int channel, boolean forceRefresh, boolean useCache) {
        this.manager = manager;
        this.retry = flagRetry;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.channel = channel;
        this.forceRefresh = forceRefresh;
        this.useCache = useCache;
    }

    @Override
    public void onCompleted() {
        if (this.retry)
            manager.loadClipsIfAllowed(this.startTime, this.endTime, this.duration, this.channel, 1, 0L, false);
        else {
            manager.fetchRecordPlayInfo(this.forceRefresh, this.startTime, this.channel, this.useCache);
        }
    }

    @Override
    public void onError(Throwable paramThrowable) {
        // A failed lookup takes the same path as a completed one, so the next step runs either
        // way.
        if (this.retry)
            manager.loadClipsIfAllowed(this.startTime, this.endTime, this.duration, this.channel, 1, 0L, false);
        else {
            manager.fetchRecordPlayInfo(this.forceRefresh, this.startTime, this.channel, this.useCache);
        }
    }

    @Override
    public void onNext(GetDeviceServersResult paramGetDeviceServersResult) {
    }
}
