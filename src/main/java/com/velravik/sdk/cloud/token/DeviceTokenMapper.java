/*
 * Maps the device-token response to its first token, caching it in CloudTokenManager.deviceToken
 * before emitting it. A null or empty list becomes an error Observable whose message reports
 * missing file-download permission, and the cache keeps its previous value.
 */
package com.velravik.sdk.cloud.token;

import com.velravik.sdk.platform.entity.cloud.UserCloudToken;
import com.velravik.sdk.platform.result.cloud.GetUserDeviceCloudTokenResult;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

class DeviceTokenMapper implements Func1<GetUserDeviceCloudTokenResult, Observable<UserCloudToken>> {
    final CloudTokenManager manager;

    DeviceTokenMapper(CloudTokenManager manager) {
        this.manager = manager;
    }

    @Override
    public Observable<UserCloudToken> call(GetUserDeviceCloudTokenResult deviceCloudTokenResult) {
        List<UserCloudToken> tokenList = deviceCloudTokenResult.getUserCloudTokenList();
        if (tokenList != null && tokenList.size() > 0) {
            CloudTokenManager.deviceToken = tokenList.get(0);
            return Observable.just(CloudTokenManager.deviceToken);
        } else {
            return Observable.error(new Exception("没有下载文件权限,请检查是否拥有文件下载权限!"));
        }
    }
}
