package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.BindServiceToDeviceResponse;

public class BindServiceToDeviceResult extends PlatformApiResult<BindServiceToDeviceResponse> {

    public BindServiceToDeviceResult(BindServiceToDeviceResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BindServiceToDeviceResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
