package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.FaceUserInfoResponse;

public class GetFaceUserInfoResult extends PlatformApiResult<FaceUserInfoResponse> {

    public GetFaceUserInfoResult(FaceUserInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(FaceUserInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
