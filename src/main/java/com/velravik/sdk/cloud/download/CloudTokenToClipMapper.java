package com.velravik.sdk.cloud.download;

import com.velravik.sdk.cloud.model.CloudDownloadInfo;
import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;

import g.d.A;
import g.na;

class CloudTokenToClipMapper implements A<CloudSecurityToken, na<CloudDownloadInfo>> {

    final CloudRecordDownloadHelper owner;
    CloudTokenToClipMapper(CloudRecordDownloadHelper owner){
        this.owner = owner;
    }

    @Override
    public na<CloudDownloadInfo> call(
            CloudSecurityToken cloudSecurityToken) {
        // Only the first sign info of each token is used. A non-zero return code ends the stream
        // with an error that reads as end of playback.
        SignInfo localSignInfo = cloudSecurityToken.getSign_info().get(0);
        if (localSignInfo.getRet_code() != 0) {
            return na.error(new Exception("播放结束"));
        }
        CloudDownloadInfo localCloudDownloadInfo = new CloudDownloadInfo();
        localCloudDownloadInfo.setTimeLen(localSignInfo.getTime_len());
        localCloudDownloadInfo.setSize(localSignInfo.getSize());
        // Same joining as SignedClipMapper: prefix, name, suffix and signature with no separators.
        String url = cloudSecurityToken.getUrl_prefix() + localSignInfo.getName() + cloudSecurityToken.getUrl_suffix() + localSignInfo.getSign();
        localCloudDownloadInfo.setUrl(url);
        return na.just(localCloudDownloadInfo);
    }
}
