package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.SetFreeServiceResponse;

public class SetFreeServiceResult extends PlatformApiResult<SetFreeServiceResponse> {

    public SetFreeServiceResult(SetFreeServiceResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetFreeServiceResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
