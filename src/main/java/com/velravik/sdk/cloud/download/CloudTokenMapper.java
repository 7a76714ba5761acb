/*
 * flatMap step that turns one GetCloudSecurityTokensResult into a stream emitting each of its
 * CloudSecurityToken entries in list order, so the next step handles the tokens one at a time.
 */
package com.velravik.sdk.cloud.download;

import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.result.cloud.GetCloudSecurityTokensResult;

import rx.functions.Func1;
import rx.Observable;

class CloudTokenMapper implements Func1<GetCloudSecurityTokensResult, Observable<CloudSecurityToken>> {
    final CloudRecordDownloadHelper owner;

    CloudTokenMapper(CloudRecordDownloadHelper owner){
        this.owner = owner;
    }
    @Override
    public Observable<CloudSecurityToken> call(GetCloudSecurityTokensResult getCloudSecurityTokensResult) {
        return Observable.from(getCloudSecurityTokensResult.getCloudSecurityTokens());
    }
}
