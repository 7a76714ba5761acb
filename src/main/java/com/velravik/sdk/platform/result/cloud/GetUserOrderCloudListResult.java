package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetUserOrderCloudListResponse;

public class GetUserOrderCloudListResult extends PlatformApiResult<GetUserOrderCloudListResponse> {

    public GetUserOrderCloudListResult(GetUserOrderCloudListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserOrderCloudListResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
