/*
 * flatMap step that turns one SignInfo of a message token into a single CloudDownloadInfo carrying
 * its time length, size and download URL.
 */
package com.velravik.sdk.cloud.download;

import com.velravik.sdk.cloud.model.CloudDownloadInfo;
import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;

import rx.functions.Func1;
import rx.Observable;

class SignedClipMapper implements Func1<SignInfo, Observable<CloudDownloadInfo>> {

    final TokenSubscriber owner;
    final MsgSecurityToken token;
    SignedClipMapper(TokenSubscriber owner, MsgSecurityToken token){
        this.owner = owner;
        this.token = token;
    }

    @Override
    public Observable<CloudDownloadInfo> call(SignInfo signInfo) {
        CloudDownloadInfo cloudDownloadInfo = new CloudDownloadInfo();
        cloudDownloadInfo.setTimeLength(signInfo.getTime_len());
        cloudDownloadInfo.setTotalSize(signInfo.getSize());
        // The URL joins the token's prefix, the entry's name, the token's suffix and the entry's
        // sign with nothing in between; the token comes from the constructor, so every entry of
        // one token shares its prefix and suffix.
        String url = token.getUrl_prefix() + signInfo.getName() + token.getUrl_suffix() + signInfo.getSign();
        cloudDownloadInfo.setObjectName(url);
        return Observable.just(cloudDownloadInfo);
    }
}
