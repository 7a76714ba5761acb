package com.velravik.sdk.platform.result.v5.client;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.client.GetRegionCodesResponse;

public class GetRegionCodesResult extends PlatformApiResult<GetRegionCodesResponse> {

    public GetRegionCodesResult(GetRegionCodesResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetRegionCodesResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
