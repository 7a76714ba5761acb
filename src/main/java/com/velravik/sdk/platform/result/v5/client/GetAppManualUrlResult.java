package com.velravik.sdk.platform.result.v5.client;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.client.GetAppManualUrlResponse;

public class GetAppManualUrlResult extends PlatformApiResult<GetAppManualUrlResponse> {

    public GetAppManualUrlResult(GetAppManualUrlResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetAppManualUrlResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
