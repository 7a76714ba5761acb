/*
 * Builds the clip list by paging through the cloud clip timeline. onNext turns each timeline entry
 * into a CloudRecordInfo and appends it to manager.resultItems. It also stores the page's is_over
 * value in manager.overState and the page itself in manager.timeline. onCompleted then reads both
 * fields. With state 2 it asks fetchClipsList for the next page. Otherwise it hands every entry
 * gathered so far to dataListener.onRecordList. onError reports null instead of a list.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.cloud.RecordType;
import com.velravik.sdk.platform.response.cloud.UserDeviceClipsResponse;
import com.velravik.sdk.platform.result.v5.message.UserDeviceClipsListResult;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.data.bean.CloudRecordInfo;

import rx.Subscriber;

import java.util.Iterator;
import java.util.List;

class ClipsRecordSubscriber extends Subscriber<UserDeviceClipsListResult> {
    final CloudSDControlManager manager;
    final long timestamp;


    ClipsRecordSubscriber(CloudSDControlManager manager, long ts) {
        this.manager = manager;
        this.timestamp = ts;
    }

    @Override
    public void onCompleted() {
        Log.d("CloudSDControlManager", "getClipsRecordList, onCompleted");
        // A state of 0, or no page received at all, ends the chain without any listener callback.
        if ((manager.overState == 0) || (manager.timeline == null))
            return;

        // state 2: more clips remain, continue from the last clip's creation time
        if (manager.overState == 2) {
            Log.d("CloudSDControlManager", "getClipsRecordList, onCompleted, recursive request");
            List localList = manager.timeline;
            // The original timestamp is passed on unchanged, and the last entry's create_time
            // becomes the cursor for the next page.
            manager.fetchClipsList(timestamp, ((UserDeviceClipsResponse.TimelineInfo) localList.get(localList.size() - 1)).create_time);
        } else {

            // Any non-zero state other than 2 ends paging. Because onNext only appends,
            // resultItems holds the entries of every page fetched in this chain.
            Log.d("CloudSDControlManager", "getClipsRecordList, onCompleted, done");
            if (manager.dataListener != null) {
                Log.d("CloudSDControlManager", "cloudRecordInfoList.size:" + manager.resultItems.size());
                manager.dataListener.onRecordList(manager.resultItems);
            }
        }
    }

    @Override
    public void onError(Throwable paramThrowable) {
        Log.save("CloudSDControlManager", "getClipsRecordList, onError throwable=" + LogUtil.codeOf(paramThrowable));
        if (manager.dataListener != null)
            manager.dataListener.onRecordList(null);
    }

    @Override
    public void onNext(UserDeviceClipsListResult paramUserDeviceClipsListResult) {
        paramUserDeviceClipsListResult.getUserDeviceClipsResponse();
        // This value is read by onCompleted, so it must be set before the page completes.
        manager.overState = paramUserDeviceClipsListResult.getUserDeviceClipsResponse().is_over;
        Log.d("CloudSDControlManager", "getClipsRecordList, onNext, over=" + manager.overState);
        manager.timeline = paramUserDeviceClipsListResult.getUserDeviceClipsTimelineInfo();
        Iterator iterator = manager.timeline.iterator();
        while (iterator.hasNext()) {
            UserDeviceClipsResponse.TimelineInfo localTimelineInfo = (UserDeviceClipsResponse.TimelineInfo) iterator.next();
            CloudRecordInfo localCloudRecordInfo = new CloudRecordInfo();
            localCloudRecordInfo.setStartTime(localTimelineInfo.create_time);
            // Both the time length and the real time length take real_time_len.
            localCloudRecordInfo.setTimeLen(localTimelineInfo.real_time_len);
            localCloudRecordInfo.setRealTimeLen(localTimelineInfo.real_time_len);
            localCloudRecordInfo.setRecordType(RecordType.CLIPS);

            // Nothing here clears resultItems, so entries from successive pages accumulate in one
            // list.
            manager.resultItems.add(localCloudRecordInfo);
        }
    }
}
