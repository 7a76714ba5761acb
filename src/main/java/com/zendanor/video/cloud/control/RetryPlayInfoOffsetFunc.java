/*
 * Used as an error-resume function. It ignores the throwable and reissues getCloudRecordPlayInfo
 * for manager.deviceId and the stored channel, starting 5000 earlier than the stored time. For
 * example, 60000 becomes 55000.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.result.cloud.GetCloudRecordPlayInfoResult;

import rx.Observable;

class RetryPlayInfoOffsetFunc implements rx.functions.Func1<Throwable, Observable<GetCloudRecordPlayInfoResult>> {
    final CloudSDControlManager manager;
    final int channel;
    final long startTime;

    RetryPlayInfoOffsetFunc(CloudSDControlManager manager, int channel, long l) {
        this.manager = manager;
        this.channel = channel;
        this.startTime = l;
    }

    @Override
    public Observable<GetCloudRecordPlayInfoResult> call(Throwable paramThrowable) {
        return Velravik.get().getCloudService().getCloudRecordPlayInfo(1, manager.deviceId, channel, startTime - 5000L);
    }
}
