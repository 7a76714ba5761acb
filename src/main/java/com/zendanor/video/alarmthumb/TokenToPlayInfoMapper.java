/*
 * Maps one security token to the play info that PlayRecordSubscriber starts playback with. It
 * takes the name, signature and size from the token's first sign info and the channel from the
 * owning task.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.platform.entity.cloud.CloudRecordPlayInfo;
import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;

import rx.functions.Func1;

class TokenToPlayInfoMapper implements Func1<CloudSecurityToken, CloudRecordPlayInfo> {

    final CloudRecordThumbTask owner;

    TokenToPlayInfoMapper(CloudRecordThumbTask task) {
        this.owner = task;
    }

    @Override
    public CloudRecordPlayInfo call(CloudSecurityToken t) {
        CloudRecordPlayInfo playInfo = new CloudRecordPlayInfo();
        SignInfo signInfo = t.getSign_info().get(0);
        String fileName = signInfo.getName();
        String authcon = signInfo.getSign();
        // Plain concatenation with no separators added: prefix "A", name "B", suffix "C" and sign
        // "D" give "ABCD".
        playInfo.setPath(t.getUrl_prefix() + fileName + t.getUrl_suffix() + authcon);
        playInfo.setOffset(t.getOffset());
        playInfo.setStartTime(t.getCur_time());
        playInfo.setSize(signInfo.getSize());
        playInfo.setType(1);
        playInfo.setChannel(owner.channel);
        playInfo.setSignInfo(signInfo);
        return playInfo;
    }
}
