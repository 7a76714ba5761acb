package com.velravik.sdk.platform.result.v5.client;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.client.GetCurrentRegionCodeResponse;

public class GetCurrentRegionCodeResult extends PlatformApiResult<GetCurrentRegionCodeResponse> {

    public GetCurrentRegionCodeResult(GetCurrentRegionCodeResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetCurrentRegionCodeResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
