package com.velravik.sdk.cloud.download;

import com.velravik.sdk.platform.entity.cloud.SignInfo;

import g.d.A;

class SuccessFilter implements A<SignInfo, Boolean> {
    final TokenSubscriber owner;
    SuccessFilter(TokenSubscriber paramTokenSubscriber){
        this.owner = paramTokenSubscriber;
    }

    @Override
    public Boolean call(SignInfo signInfo) {
        // Only sign infos with return code 0 pass; any other code drops that clip.
        return Boolean.valueOf(signInfo.getRet_code() == 0);
    }
}
