package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.GetDownLoadObjectInfoResponse;

public class GetDownLoadObjectInfoResult extends PlatformApiResult<GetDownLoadObjectInfoResponse> {

    public GetDownLoadObjectInfoResult(GetDownLoadObjectInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDownLoadObjectInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
