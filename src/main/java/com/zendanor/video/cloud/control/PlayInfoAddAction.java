/*
 * Takes only the first play info of a result and sets its id to manager.deviceId followed directly
 * by its start time. It then appends that entry to the shared infoList. An empty result adds
 * nothing, and any further entries are ignored.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.result.cloud.GetCloudRecordPlayInfoResult;

import java.util.List;

class PlayInfoAddAction implements rx.functions.Action1<GetCloudRecordPlayInfoResult> {
    final CloudSDControlManager manager;
    final List infoList;

    PlayInfoAddAction(CloudSDControlManager manager, List list) {
        this.manager = manager;
        this.infoList = list;
    }

    @Override
    public void call(GetCloudRecordPlayInfoResult paramGetCloudRecordPlayInfoResult) {
        if (paramGetCloudRecordPlayInfoResult.getCloudRecordPlayInfoList().isEmpty()) {
            return;
        }
        CloudRecordPlayInfo localCloudRecordPlayInfo = paramGetCloudRecordPlayInfoResult.getCloudRecordPlayInfoList().get(0);
        // The id is plain string concatenation with no separator.
        localCloudRecordPlayInfo.setId(manager.deviceId + localCloudRecordPlayInfo.getStartTime());
        this.infoList.add(localCloudRecordPlayInfo);
    }
}
