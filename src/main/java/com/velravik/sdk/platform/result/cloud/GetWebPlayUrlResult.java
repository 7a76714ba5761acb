package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetWebPlayUrlResponse;

public class GetWebPlayUrlResult extends PlatformApiResult<GetWebPlayUrlResponse> {

    public GetWebPlayUrlResult(GetWebPlayUrlResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetWebPlayUrlResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
