/*
 * Success handler for a cloud-state list request. It logs success and hands the list to the data
 * listener's onCloudItems. A null list or a missing listener is dropped silently, while an empty
 * list is forwarded.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.cloud.model.CloudInfo;
import rx.functions.Action1;

import java.util.List;

class CloudStateListAction implements Action1<List<CloudInfo>> {

    final CloudSDControlManager manager;

    CloudStateListAction(CloudSDControlManager cloudSDControlManager) {
        this.manager = cloudSDControlManager;
    }

    @Override
    public void call(List<CloudInfo> cloudInfos) {
        Log.d("CloudSDControlManager", "getCloudStateByList, success");
        if (cloudInfos != null && manager.dataListener != null) {
            manager.dataListener.onCloudItems(cloudInfos);
        }
    }
}
