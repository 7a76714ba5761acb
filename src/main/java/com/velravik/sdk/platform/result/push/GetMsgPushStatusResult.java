package com.velravik.sdk.platform.result.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.push.GetMsgPushStatusResponse;

public class GetMsgPushStatusResult extends PlatformApiResult<GetMsgPushStatusResponse> {

    public GetMsgPushStatusResult(GetMsgPushStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetMsgPushStatusResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
