package com.velravik.sdk.platform.result.v5.airlink;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.airlink.GetSerialWifiInfoResponse;

public class GetSerialWifiInfoResult extends PlatformApiResult<GetSerialWifiInfoResponse> {

    public GetSerialWifiInfoResult(GetSerialWifiInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetSerialWifiInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
