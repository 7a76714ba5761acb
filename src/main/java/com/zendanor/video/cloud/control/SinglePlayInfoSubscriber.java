/*
 * Appends each streamed play info to manager.playInfoList, with an id of deviceId followed by its
 * start time. On completion it stores a CloudRecordItem built from that list as cloudPlayback and
 * reports it with code 0. An error reports the previous cloudPlayback instead.
 */
package com.zendanor.video.cloud.control;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.throwable.PlatformApiError;

import rx.Subscriber;

class SinglePlayInfoSubscriber extends Subscriber<CloudRecordPlayInfo> {
    final CloudSDControlManager manager;

    SinglePlayInfoSubscriber(CloudSDControlManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {
        // playInfoList is not cleared here, so entries from earlier runs remain unless cleared
        // elsewhere. No start time is set on this item.
        manager.cloudPlayback = new CloudRecordItem(DeviceCache.getInstance().getDevice(manager.deviceId), manager.playInfoList);
        if (manager.dataListener != null)
            manager.dataListener.onPlayback(true, 0, manager.cloudPlayback);
    }

    @Override
    public void onError(Throwable paramThrowable) {
        // A PlatformApiError reaches the callback with its code, any other failure with -2, as in
        // SignErrorAction.
        final int error = paramThrowable instanceof PlatformApiError
                ? ((PlatformApiError) paramThrowable).getPlatformErrorCode() : -2;
        if (manager.dataListener != null)
            manager.dataListener.onPlayback(true, error, manager.cloudPlayback);
    }

    @Override
    public void onNext(CloudRecordPlayInfo cloudRecordPlayInfo) {
        cloudRecordPlayInfo.setId(manager.deviceId + cloudRecordPlayInfo.getStartTime());
        manager.playInfoList.add(cloudRecordPlayInfo);
    }
}
