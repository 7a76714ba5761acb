/*
 * Builds a CloudRecordItem for the cached device from infoList, starting at timeOffset. When flag
 * is true it sends the item to dataListener with code 0. When flag is false it stores the item as
 * secondaryPlayback. Unlike PlayInfoSubscriber, it leaves manager.cloudPlayback untouched.
 */
package com.zendanor.video.cloud.control;

import com.velravik.player.bean.CloudRecordItem;
import com.velravik.sdk.platform.cache.DeviceCache;

import java.util.List;

class PlayerCreateAction implements rx.functions.Action0 {
    final CloudSDControlManager manager;
    final List infoList;
    final long timeOffset;
    final boolean flag;

    PlayerCreateAction(CloudSDControlManager manager, List list, long offset, boolean flag) {
        this.manager = manager;
        this.infoList = list;
        this.timeOffset = offset;
        this.flag = flag;
    }

    @Override
    public void call() {
        // infoList is read when the action runs, so it must already hold every entry by then.
        CloudRecordItem local_cloudRecordItem = new CloudRecordItem(DeviceCache.getInstance().getDevice(manager.deviceId), infoList);
        local_cloudRecordItem.setStartTime(timeOffset);
        // With no listener the item is neither reported nor stored.
        if (manager.dataListener != null) {
            if (flag)
                manager.dataListener.onPlayback(true, 0, local_cloudRecordItem);
            else {
                manager.secondaryPlayback = local_cloudRecordItem;
            }
        }
    }
}
