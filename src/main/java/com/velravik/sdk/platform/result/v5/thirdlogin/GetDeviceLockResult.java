package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.GetDeviceLockResponse;

public class GetDeviceLockResult extends PlatformApiResult<GetDeviceLockResponse> {

    public GetDeviceLockResult(GetDeviceLockResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDeviceLockResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
