/*
 * Error handler for CloudRecordThumbTask's token query chain: any error is reported as a task
 * failure with the throwable's message appended.
 */
package com.zendanor.video.alarmthumb;

import rx.functions.Action1;

class QueryErrorSubscriber implements Action1<Throwable> {

    final CloudRecordThumbTask owner;

    QueryErrorSubscriber(CloudRecordThumbTask task) {
        this.owner = task;
    }

    @Override
    public void call(Throwable throwable) {
        owner.notifyFailure("查询设备云录像记录信息失败:" + throwable.getMessage());
    }
}
