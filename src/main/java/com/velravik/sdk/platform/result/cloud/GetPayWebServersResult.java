package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetPayWebServersResponse;

public class GetPayWebServersResult extends PlatformApiResult<GetPayWebServersResponse> {

    public GetPayWebServersResult(GetPayWebServersResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetPayWebServersResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
