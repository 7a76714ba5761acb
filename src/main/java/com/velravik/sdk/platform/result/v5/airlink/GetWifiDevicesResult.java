package com.velravik.sdk.platform.result.v5.airlink;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.airlink.GetWifiDevicesResponse;

public class GetWifiDevicesResult extends PlatformApiResult<GetWifiDevicesResponse> {

    public GetWifiDevicesResult(GetWifiDevicesResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetWifiDevicesResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
