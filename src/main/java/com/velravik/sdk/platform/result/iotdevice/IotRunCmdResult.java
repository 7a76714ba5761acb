package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.IotRunCmdResponse;

public class IotRunCmdResult extends PlatformApiResult<IotRunCmdResponse> {

    public IotRunCmdResult(IotRunCmdResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(IotRunCmdResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
