/*
 * Wraps one play info in a single-entry CloudRecordItem for the cached device and reports it to
 * the listener with code 0. The id becomes devicePrefix, an underscore and the start time; for
 * example, prefix d and start 1000 give d_1000. Unlike the other builders, it sets the end time to
 * timeOffset and stores nothing in the manager.
 */
package com.zendanor.video.cloud.control;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;

import java.util.Arrays;

class SinglePlayInfoAction implements rx.functions.Action1<CloudRecordPlayInfo> {
    final CloudSDControlManager manager;
    final String devicePrefix;
    final long timeOffset;

    SinglePlayInfoAction(CloudSDControlManager manager, String s, long l) {
        this.manager = manager;
        this.devicePrefix = s;
        this.timeOffset = l;
    }

    @Override
    public void call(CloudRecordPlayInfo cloudRecordPlayInfo) {
        long startTime = cloudRecordPlayInfo.getStartTime();
        cloudRecordPlayInfo.setId(devicePrefix + "_" + startTime);
        // Arrays.asList yields a fixed-size list backed by the array, so entries cannot be added
        // to it later.
        CloudRecordItem cloudRecordItem = new CloudRecordItem(DeviceCache.getInstance().getDevice(manager.deviceId), Arrays.asList(new CloudRecordPlayInfo[]{cloudRecordPlayInfo}));
        cloudRecordItem.setEndTime(timeOffset);
        if (manager.dataListener != null) {
            manager.dataListener.onPlayback(true, 0, cloudRecordItem);
        }
    }
}
