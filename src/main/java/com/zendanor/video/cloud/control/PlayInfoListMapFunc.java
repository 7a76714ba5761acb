/*
 * Emits every CloudRecordPlayInfo of a play-info result as a separate item, in list order, for use
 * with flatMap. The manager reference is kept but never read.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.result.cloud.GetCloudRecordPlayInfoResult;

import rx.Observable;

class PlayInfoListMapFunc implements rx.functions.Func1<GetCloudRecordPlayInfoResult, Observable<CloudRecordPlayInfo>> {
    final CloudSDControlManager manager;

    PlayInfoListMapFunc(CloudSDControlManager manager) {
        this.manager = manager;
    }

    @Override
    public Observable<CloudRecordPlayInfo> call(GetCloudRecordPlayInfoResult paramGetCloudRecordPlayInfoResult) {
        return Observable.from(paramGetCloudRecordPlayInfoResult.getCloudRecordPlayInfoList());
    }
}
