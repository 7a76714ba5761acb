/*
 * Builds a playable CloudRecordPlayInfo from a cloud security token, using only the token's first
 * sign entry. The path joins url_prefix, the entry's name, url_suffix and its sign in that order.
 * The token supplies the offset and the start time (cur_time), and the sign entry supplies the
 * size. The type is fixed at 1, and the speed comes from the shared DownloadProgress value at the
 * time of the call.
 */
package com.zendanor.video.cloud.control;

import com.velravik.sdk.cloud.cache.DownloadProgress;
import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;

class TokenToPlayInfoFunc implements rx.functions.Func1<CloudSecurityToken, CloudRecordPlayInfo> {
    final CloudSDControlManager manager;
    final int channel;

    TokenToPlayInfoFunc(CloudSDControlManager manager, int channel) {
        this.manager = manager;
        this.channel = channel;
    }

    @Override
    public CloudRecordPlayInfo call(CloudSecurityToken cloudSecurityToken) {
        CloudRecordPlayInfo cloudRecordPlayInfo = new CloudRecordPlayInfo();
        // An empty sign_info list makes get(0) throw IndexOutOfBoundsException, which fails the
        // stream.
        SignInfo signInfo = cloudSecurityToken.getSign_info().get(0);
        cloudRecordPlayInfo.setPath(cloudSecurityToken.getUrl_prefix() + signInfo.getName() + cloudSecurityToken.getUrl_suffix() + signInfo.getSign());
        cloudRecordPlayInfo.setOffset(cloudSecurityToken.getOffset());
        cloudRecordPlayInfo.setStartTime(cloudSecurityToken.getCur_time());
        cloudRecordPlayInfo.setSize(signInfo.getSize());
        cloudRecordPlayInfo.setType(1);
        cloudRecordPlayInfo.setSpeed(DownloadProgress.getInstance().getProgress());
        cloudRecordPlayInfo.setChannel(this.channel);
        cloudRecordPlayInfo.setSignInfo(signInfo);
        return cloudRecordPlayInfo;
    }
}
