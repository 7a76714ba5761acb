package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetUpLoadObjectInfoResponse;

public class GetUploadObjectInfoResult extends PlatformApiResult<GetUpLoadObjectInfoResponse> {

    public GetUploadObjectInfoResult(GetUpLoadObjectInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetUpLoadObjectInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
