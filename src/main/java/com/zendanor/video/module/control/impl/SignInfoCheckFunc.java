/*
 * RxJava function that checks the sign info in a token result before letting the tokens through. A
 * missing or bad signature turns the returned Observable into a CloudClipsException error.
 * Otherwise every token in the result is emitted one by one.
 */
package com.zendanor.video.module.control.impl;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.zendanor.video.cloud.control.CloudClipsException;
import com.zendanor.video.cloud.control.CloudSDControlManager;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.result.cloud.GetCloudSecurityTokensResult;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

/**
 * 获取签名信息
 */
public class SignInfoCheckFunc implements Func1<GetCloudSecurityTokensResult, Observable<CloudSecurityToken>> {
    final CloudSDControlManager manager;
    final long timestamp;

    public SignInfoCheckFunc(CloudSDControlManager manager, long timestamp) {
        this.manager = manager;
        this.timestamp = timestamp;
    }

    @Override
    public Observable<CloudSecurityToken> call(GetCloudSecurityTokensResult res) {
        // Assumes the result holds at least one token. Only the first token's sign info is
        // checked.
        CloudSecurityToken token = res.getCloudSecurityTokens().get(0);
        List<SignInfo> signInfo = token.getSign_info();
        // Fails when the list is null or empty, or when its first entry has a nonzero ret_code.
        // The timestamp appears only in this log.
        if ((signInfo == null) || (signInfo.size() == 0) || (signInfo.get(0).getRet_code() != 0)) {
            Log.save("CloudSDControlManager", "getCloudRecordPlayInfo, sign null, ts=" + timestamp);
            return Observable.error(new CloudClipsException("获取消息视频列表为空"));
        } else {
            Log.i("CloudSDControlManager", "getCloudRecordPlayInfo, sign normal");
        }
        // Emits all tokens, not just the first one that was checked.
        return Observable.from(res.getCloudSecurityTokens());
    }
}
