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
     * Errors are reported only when notifyFlag is set. The callback then gets the code of a
     * PlatformApiError, or -2 for any other failure as in SignErrorAction, and the current
     * cloudPlayback.
     */
    @Override
    public void call(Throwable paramThrowable) {
        final int error = paramThrowable instanceof PlatformApiError
                ? ((PlatformApiError) paramThrowable).getPlatformErrorCode() : -2;
        if (this.notifyFlag && manager.dataListener != null) {
            manager.dataListener.onPlayback(true, error, manager.cloudPlayback);
        }
    }
}
