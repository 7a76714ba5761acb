package com.zendanor.video.alarmthumb;

import rx.functions.Action1;

/**
 * Error subscriber for the same token request; it reports the failure.
 */
class ErrorHandler implements Action1<Throwable> {
    final AlarmThumbTaskVer3 task;

    ErrorHandler(AlarmThumbTaskVer3 task) {
        this.task = task;
    }

    @Override
    public void call(Throwable throwable) {
        task.notifyFailure("getMsgSecurityTokens failed:" + throwable.getMessage());
    }
}
