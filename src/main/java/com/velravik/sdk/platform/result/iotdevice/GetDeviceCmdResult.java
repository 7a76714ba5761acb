package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceCmdResponse;

public class GetDeviceCmdResult extends PlatformApiResult<GetDeviceCmdResponse> {

    public GetDeviceCmdResult(GetDeviceCmdResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDeviceCmdResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
