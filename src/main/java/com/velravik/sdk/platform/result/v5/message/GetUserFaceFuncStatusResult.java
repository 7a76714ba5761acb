package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.GetUserFaceFuncStatusResponse;

public class GetUserFaceFuncStatusResult extends PlatformApiResult<GetUserFaceFuncStatusResponse> {

    public GetUserFaceFuncStatusResult(GetUserFaceFuncStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserFaceFuncStatusResponse response) {

    }
}
