/*
 * Collects streamed play infos into infoList, giving each an id of deviceId followed by its start
 * time. On completion it wraps the list in a CloudRecordItem for the cached device, starting at
 * timeOffset, and stores it in manager.cloudPlayback. When flag is true the item goes to
 * dataListener with code 0. When flag is false it is kept as secondaryPlayback instead.
 */
package com.zendanor.video.cloud.control;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.throwable.PlatformApiError;

import rx.Subscriber;

import java.util.List;

class PlayInfoSubscriber extends Subscriber<CloudRecordPlayInfo> {
    final CloudSDControlManager manager;
    final List infoList;
    final long timeOffset;
    final boolean flag;

    PlayInfoSubscriber(CloudSDControlManager manager, List list, long offset, boolean flag) {
        this.manager = manager;
        this.infoList = list;
        this.timeOffset = offset;
        this.flag = flag;
    }

    @Override
    public void onCompleted() {
        manager.cloudPlayback = new CloudRecordItem(DeviceCache.getInstance().getDevice(manager.deviceId), infoList);
        manager.cloudPlayback.setStartTime(timeOffset);
        // Without a listener, cloudPlayback is still replaced, but nothing is reported and
        // secondaryPlayback is left as it was.
        if (manager.dataListener != null)
            if (flag)
                manager.dataListener.onPlayback(true, 0, manager.cloudPlayback);
            else
                manager.secondaryPlayback = manager.cloudPlayback;
    }

    @Override
    public void onError(Throwable paramThrowable) {
        // Any error while flag is false produces no callback. Otherwise a PlatformApiError reaches
        // it with its code, any other failure with -2, as in SignErrorAction.
        final int error = paramThrowable instanceof PlatformApiError
                ? ((PlatformApiError) paramThrowable).getPlatformErrorCode() : -2;
        // After an error onCompleted does not run, so the reported item is whatever cloudPlayback
        // held before this stream.
        if (flag && manager.dataListener != null)
            manager.dataListener.onPlayback(true, error, manager.cloudPlayback);
    }

    @Override
    public void onNext(CloudRecordPlayInfo cloudRecordPlayInfo) {
        cloudRecordPlayInfo.setId(manager.deviceId + cloudRecordPlayInfo.getStartTime());
        infoList.add(cloudRecordPlayInfo);
    }
}
