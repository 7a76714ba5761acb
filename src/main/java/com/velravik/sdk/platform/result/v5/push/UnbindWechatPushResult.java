package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.UnbindWechatPushResponse;

public class UnbindWechatPushResult extends PlatformApiResult<UnbindWechatPushResponse> {

    public UnbindWechatPushResult(UnbindWechatPushResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UnbindWechatPushResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
