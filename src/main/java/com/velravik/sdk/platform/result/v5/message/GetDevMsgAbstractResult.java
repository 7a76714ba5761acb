package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.GetDevMsgAbstractResponse;

public class GetDevMsgAbstractResult extends PlatformApiResult<GetDevMsgAbstractResponse> {

    public GetDevMsgAbstractResult(GetDevMsgAbstractResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDevMsgAbstractResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
