package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.CheckBindWechatPushResponse;

public class CheckBindWechatPushResult extends PlatformApiResult<CheckBindWechatPushResponse> {

    public CheckBindWechatPushResult(CheckBindWechatPushResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(CheckBindWechatPushResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
