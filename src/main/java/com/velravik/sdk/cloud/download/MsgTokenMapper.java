/*
 * flatMap step that checks a message-token result and, when the check passes, emits each
 * MsgSecurityToken in it; a failing check yields an error stream instead.
 */
package com.velravik.sdk.cloud.download;

import com.velravik.sdk.platform.entity.cloud.MsgSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.result.cloud.GetMsgSecurityTokensResult;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;

class MsgTokenMapper implements Func1<GetMsgSecurityTokensResult, Observable<MsgSecurityToken>> {
    final CloudRecordDownloadHelper owner;
    MsgTokenMapper(CloudRecordDownloadHelper owner){
        this.owner = owner;
    }

    @Override
    public Observable<MsgSecurityToken> call(GetMsgSecurityTokensResult tokensResult) {
        // Only the first token's sign entries are checked: null, empty, or a first entry with a
        // non-zero return code turns the whole result into an error, even if later tokens are
        // valid.
        List<SignInfo> signInfos = (tokensResult.getMsgSecurityTokens().get(0)).getSign_info();
        if ((signInfos == null) || (signInfos.size() == 0) || (signInfos.get(0)).getRet_code() != 0)
            return Observable.error(new Throwable("获取消息视频列表为空"));
        return Observable.from(tokensResult.getMsgSecurityTokens());
    }
}
