package com.velravik.sdk.cloud.download;

import com.velravik.sdk.cloud.model.CloudDownloadInfo;
import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;

import g.d.A;
import g.na;

class SignedClipMapper implements A<SignInfo, na<CloudDownloadInfo>> {

    final TokenSubscriber owner;
    final MsgSecurityToken token;
    SignedClipMapper(TokenSubscriber paramTokenSubscriber, MsgSecurityToken token){
        this.owner = paramTokenSubscriber;
        this.token = token;
    }

    @Override
    public na<CloudDownloadInfo> call(SignInfo signInfo) {
        // One download entry per passing sign info; URL parts come from the shared token.
        CloudDownloadInfo localCloudDownloadInfo = new CloudDownloadInfo();
        localCloudDownloadInfo.setTimeLen(signInfo.getTime_len());
        localCloudDownloadInfo.setSize(signInfo.getSize());
        // Parts are joined with no separators, e.g. prefix "p/", name "a", suffix "?s=", sign "x"
        // give "p/a?s=x".
        String url = token.getUrl_prefix() + signInfo.getName() + token.getUrl_suffix() + signInfo.getSign();
        localCloudDownloadInfo.setUrl(url);
        return na.just(localCloudDownloadInfo);
    }
}
