/*
 * Error handler for a single cloud-state request. It saves the error's code to the log. If a data
 * listener is set, it still answers with a blank CloudInfo, so the listener receives an item
 * despite the failure.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.cloud.model.CloudInfo;
import rx.functions.Action1;

class CloudStateErrorAction implements Action1<Throwable> {

    final CloudSDControlManager manager;

    CloudStateErrorAction(CloudSDControlManager cloudSDControlManager) {
        manager = cloudSDControlManager;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("CloudSDControlManager", "getCloudState, error, throwable=" + LogUtil.codeOf(throwable));
        if (manager.dataListener != null) {
            Log.e("CloudSDControlManager", "getCloudState, error, callback empty body");
            manager.dataListener.onCloudItem(new CloudInfo());
        }
    }
}
