package com.velravik.sdk.platform.result.v5.client;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.client.GetDemoVideoAddressResponse;

public class GetDemoVideoAddressResult extends PlatformApiResult<GetDemoVideoAddressResponse> {

    public GetDemoVideoAddressResult(GetDemoVideoAddressResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDemoVideoAddressResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
