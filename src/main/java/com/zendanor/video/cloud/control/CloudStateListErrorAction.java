/*
 * Error handler for the cloud-state list request. It only saves the error's code to the log.
 * Unlike the single-item error path, it sends nothing to the data listener.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.utils.LogUtil;
import rx.functions.Action1;

class CloudStateListErrorAction implements Action1<Throwable> {

    final CloudSDControlManager manager;

    CloudStateListErrorAction(CloudSDControlManager cloudSDControlManager) {
        this.manager = cloudSDControlManager;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("CloudSDControlManager", "getCloudStateByList, error, throwable=" + LogUtil.codeOf(throwable));
    }
}
