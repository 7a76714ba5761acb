/*
 * Filter predicate that keeps a SignInfo only when its return code is 0, so entries reporting
 * failure are dropped before URLs are built from them.
 */
package com.velravik.sdk.cloud.download;

import com.velravik.sdk.platform.entity.cloud.SignInfo;

import rx.functions.Func1;

class SuccessFilter implements Func1<SignInfo, Boolean> {
    final TokenSubscriber owner;
    SuccessFilter(TokenSubscriber owner){
        this.owner = owner;
    }

    @Override
    public Boolean call(SignInfo signInfo) {
        return Boolean.valueOf(signInfo.getRet_code() == 0);
    }
}
