package com.velravik.sdk.platform.result.v5.client;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.client.GetPosInfoResponse;

public class GetPosInfoResult extends PlatformApiResult<GetPosInfoResponse> {

    public GetPosInfoResult(GetPosInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetPosInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
