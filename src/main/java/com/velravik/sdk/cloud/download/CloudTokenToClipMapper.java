/*
 * flatMap step that turns one CloudSecurityToken into a single CloudDownloadInfo describing one
 * clip to download, or into an error stream when the token's first sign entry reports a non-zero
 * return code.
 */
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
        // Only the first sign entry is read; any further entries in the list are ignored.
        SignInfo signInfo = cloudSecurityToken.getSign_info().get(0);
        if (signInfo.getRet_code() != 0) {
            return Observable.error(new Exception("播放结束"));
        }
        CloudDownloadInfo cloudDownloadInfo = new CloudDownloadInfo();
        cloudDownloadInfo.setTimeLength(signInfo.getTime_len());
        cloudDownloadInfo.setTotalSize(signInfo.getSize());
        // The URL is prefix + name + suffix + sign with no separators added, e.g. prefix "p/",
        // name "a", suffix "?s=" and sign "x" give "p/a?s=x".
        String url = cloudSecurityToken.getUrl_prefix() + signInfo.getName() + cloudSecurityToken.getUrl_suffix() + signInfo.getSign();
        cloudDownloadInfo.setObjectName(url);
        return Observable.just(cloudDownloadInfo);
    }
}
