package com.velravik.sdk.platform.result.message.v4;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;

public class SetPushMsgReadResultV4 extends PlatformApiResult<BaseResponse> {

    public SetPushMsgReadResultV4(BaseResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BaseResponse response) {

    }
}
