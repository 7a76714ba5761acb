package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.InfraredHubDelDeviceResponse;

public class InfraredHubDelDeviceResult extends PlatformApiResult<InfraredHubDelDeviceResponse> {

    public InfraredHubDelDeviceResult(InfraredHubDelDeviceResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(InfraredHubDelDeviceResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
