package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetDanaServicesListResponse;

public class GetDanaServicesListResult extends PlatformApiResult<GetDanaServicesListResponse> {

    public GetDanaServicesListResult(GetDanaServicesListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDanaServicesListResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
