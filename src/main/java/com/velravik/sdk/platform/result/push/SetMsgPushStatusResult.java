package com.velravik.sdk.platform.result.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.push.SetMsgPushStatusResponse;

public class SetMsgPushStatusResult extends PlatformApiResult<SetMsgPushStatusResponse> {

    public SetMsgPushStatusResult(SetMsgPushStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetMsgPushStatusResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
