/*
 * Flattens a cloud record list result into a stream of single CloudRecord items for use with
 * flatMap. A result without a list fails the stream with a plain Throwable, so subscribers get
 * onError rather than an empty completion.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.platform.entity.cloud.CloudRecord;
import com.velravik.sdk.platform.result.cloud.GetCloudRecordListResult;

import rx.Observable;

import java.util.List;

class CloudRecordListExtractFunc implements rx.functions.Func1<GetCloudRecordListResult, Observable<CloudRecord>> {
    final CloudSDControlManager manager;

    CloudRecordListExtractFunc(CloudSDControlManager manager) {
        this.manager = manager;
    }

    @Override
    public Observable<CloudRecord> call(GetCloudRecordListResult cloudRecordListResult) {
        List<CloudRecord> clist = cloudRecordListResult.getCloudRecordList();
        if (clist == null) {
            return Observable.error(new Throwable());
        }
        return Observable.from(clist);
    }
}
