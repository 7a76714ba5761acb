/*
 * Reports a failed play-info step to the listener along with the current cloudPlayback. A
 * CloudClipsException gives code -1, and any other throwable gives -2. A PlatformApiError changes
 * only what is logged. With no listener, nothing is logged or reported.
 */
package com.zendanor.video.cloud.control;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;

class SignErrorAction implements rx.functions.Action1<Throwable> {
    final CloudSDControlManager manager;

    SignErrorAction(CloudSDControlManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable paramThrowable) {
        if (manager.dataListener != null)
            if ((paramThrowable instanceof CloudClipsException)) {
                Log.save("CloudSDControlManager", "getCloudRecordPlayInfo, record sign null, throwable=" + LogUtil.codeOf(paramThrowable));
                manager.dataListener.onPlayback(true, -1, manager.cloudPlayback);
            } else {
                if ((paramThrowable instanceof PlatformApiError))
                    Log.save("CloudSDControlManager", "getCloudRecordPlayInfo, record sign error, code=" + ((PlatformApiError) paramThrowable).getPlatformErrorCode());
                else
                    Log.save("CloudSDControlManager", "getCloudRecordPlayInfo, record sign error, throwable=" + LogUtil.codeOf(paramThrowable));
                manager.dataListener.onPlayback(true, -2, manager.cloudPlayback);
            }
    }
}
