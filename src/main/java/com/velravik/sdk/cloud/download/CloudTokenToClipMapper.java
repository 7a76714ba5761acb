package com.velravik.sdk.cloud.download;

import com.velravik.sdk.cloud.model.CloudDownloadInfo;
import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;

import rx.functions.Func1;
import rx.Observable;

class CloudTokenToClipMapper implements Func1<CloudSecurityToken, Observable<CloudDownloadInfo>> {

    final CloudRecordDownloadHelper owner;
    CloudTokenToClipMapper(CloudRecordDownloadHelper owner){
        this.owner = owner;
    }

    @Override
    public Observable<CloudDownloadInfo> call(
            CloudSecurityToken cloudSecurityToken) {
        // Only the first sign info of each token is used. A non-zero return code ends the stream
        // with an error that reads as end of playback.
        SignInfo localSignInfo = cloudSecurityToken.getSign_info().get(0);
        if (localSignInfo.getRet_code() != 0) {
            return Observable.error(new Exception("播放结束"));
        }
        CloudDownloadInfo localCloudDownloadInfo = new CloudDownloadInfo();
        localCloudDownloadInfo.setTimeLength(localSignInfo.getTime_len());
        localCloudDownloadInfo.setTotalSize(localSignInfo.getSize());
        // Same joining as SignedClipMapper: prefix, name, suffix and signature with no separators.
        String url = cloudSecurityToken.getUrl_prefix() + localSignInfo.getName() + cloudSecurityToken.getUrl_suffix() + localSignInfo.getSign();
        localCloudDownloadInfo.setObjectName(url);
        return Observable.just(localCloudDownloadInfo);
    }
}
