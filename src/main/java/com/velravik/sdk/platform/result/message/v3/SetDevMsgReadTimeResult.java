package com.velravik.sdk.platform.result.message.v3;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.SetDevMsgReadTimeResponse;

public class SetDevMsgReadTimeResult extends PlatformApiResult<SetDevMsgReadTimeResponse> {

    public SetDevMsgReadTimeResult(SetDevMsgReadTimeResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetDevMsgReadTimeResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
