package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.GetUserFaceListResponse;

public class GetUserFaceListResult extends PlatformApiResult<GetUserFaceListResponse> {

    public GetUserFaceListResult(GetUserFaceListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUserFaceListResponse response) {

    }
}
