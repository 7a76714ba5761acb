package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;

public class SetWechatMsgPushSwitchResult extends PlatformApiResult<BaseResponse> {

    public SetWechatMsgPushSwitchResult(BaseResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BaseResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
