package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.FaceUserListResponse;

public class GetFaceUserListResult extends PlatformApiResult<FaceUserListResponse> {

    public GetFaceUserListResult(FaceUserListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(FaceUserListResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
