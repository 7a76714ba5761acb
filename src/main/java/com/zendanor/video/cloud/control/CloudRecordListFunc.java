/*
 * Emits each CloudRecord of a list result as its own item, for use with flatMap. A null list
 * becomes an error stream with a plain Throwable, so the subscriber's onError path runs instead of
 * onCompleted.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.platform.entity.cloud.CloudRecord;
import com.velravik.sdk.platform.result.cloud.GetCloudRecordListResult;

import rx.Observable;

import java.util.List;

class CloudRecordListFunc implements rx.functions.Func1<GetCloudRecordListResult, Observable<CloudRecord>> {
    final CloudSDControlManager manager;

    CloudRecordListFunc(CloudSDControlManager manager) {
        this.manager = manager;
    }

    @Override
    public Observable<CloudRecord> call(GetCloudRecordListResult cloudRecordListResult) {
        List<CloudRecord> mlist = cloudRecordListResult.getCloudRecordList();
        if (mlist != null) {
            return Observable.from(mlist);
        }
        return Observable.error(new Throwable());
    }
}
