/*
 * flatMap step of CloudRecordThumbTask's query: it checks only the first token's first sign info
 * and requires ret_code 0. A missing, empty or non-zero entry becomes an error routed to
 * QueryErrorSubscriber; otherwise every token in the result is emitted.
 */
package com.zendanor.video.alarmthumb;

import com.velravik.sdk.platform.entity.cloud.CloudSecurityToken;
import com.velravik.sdk.platform.entity.cloud.SignInfo;
import com.velravik.sdk.platform.result.cloud.GetCloudSecurityTokensResult;

import rx.Observable;
import rx.functions.Func1;

import java.util.List;

class TokenListChecker implements Func1<GetCloudSecurityTokensResult, Observable<CloudSecurityToken>> {

    final CloudRecordThumbTask owner;

    TokenListChecker(CloudRecordThumbTask task) {
        this.owner = task;
    }

    @Override
    public Observable<CloudSecurityToken> call(GetCloudSecurityTokensResult getCloudSecurityTokensResult) {
        List<CloudSecurityToken> list = getCloudSecurityTokensResult.getCloudSecurityTokens();
        List<SignInfo> signInfoList = list.get(0).getSign_info();
        // The error's message text reaches the failure broadcast through QueryErrorSubscriber.
        if (signInfoList == null || signInfoList.size() == 0 || signInfoList.get(0).getRet_code() != 0) {
            return Observable.error(new Throwable("\u83B7\u53d6\u6D88\u606F\u89C6\u9891\u5217\u8868\u4E3A\u7A7A"));
        } else {
            return Observable.from(getCloudSecurityTokensResult.getCloudSecurityTokens());
        }
    }
}
