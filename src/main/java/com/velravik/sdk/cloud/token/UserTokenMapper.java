/*
 * Maps the user-token response to its first token, caching it in CloudTokenManager.userToken
 * before emitting it. A null or empty list becomes an error Observable whose message reports
 * missing file-download permission, and the cache keeps its previous value.
 */
package com.velravik.sdk.cloud.token;

import com.velravik.sdk.platform.entity.cloud.UserCloudToken;
import com.velravik.sdk.platform.result.cloud.GetUserCloudTokenResult;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

class UserTokenMapper implements Func1<GetUserCloudTokenResult, Observable<UserCloudToken>> {
    final CloudTokenManager manager;

    UserTokenMapper(CloudTokenManager manager) {
        this.manager = manager;
    }


    @Override
    public Observable<UserCloudToken> call(GetUserCloudTokenResult getUserCloudTokenResult) {
        List<UserCloudToken> tokenList = getUserCloudTokenResult.getUserCloudTokenList();
        if (tokenList != null && tokenList.size() > 0) {
            CloudTokenManager.userToken = tokenList.get(0);
            return Observable.just(CloudTokenManager.userToken);
        } else {
            return Observable.error(new Exception("没有下载文件权限,请检查是否拥有文件下载权限!"));
        }
    }
}
