package com.zendanor.video.cloud.control;

import com.velravik.sdk.throwable.PlatformApiError;

class PlatformErrorAction implements rx.functions.Action1<Throwable> {
    final CloudSDControlManager manager;
    final boolean notifyFlag;

    PlatformErrorAction(CloudSDControlManager manager, boolean notifyFlag) {
        this.manager = manager;
        this.notifyFlag = notifyFlag;
    }

    /**
     * Only a PlatformApiError is reported, and only when notifyFlag is set. The callback then gets
     * its code and the current cloudPlayback. Other throwables are ignored.
     */
    @Override
    public void call(Throwable paramThrowable) {
        if ((paramThrowable instanceof PlatformApiError)) {
            final int error = ((PlatformApiError) paramThrowable).getPlatformErrorCode();
            if (this.notifyFlag && manager.dataListener != null) {
                manager.dataListener.onPlayback(true, error, manager.cloudPlayback);
            }
        }
    }
}
