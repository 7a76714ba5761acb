package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetUserCloudTokenResponse;

public class GetUserCloudTokenResult extends PlatformApiResult<GetUserCloudTokenResponse> {

    public GetUserCloudTokenResult(GetUserCloudTokenResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserCloudTokenResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
