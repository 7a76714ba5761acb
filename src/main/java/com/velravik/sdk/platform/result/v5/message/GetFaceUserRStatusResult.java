package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.FaceRStatusResponse;

public class GetFaceUserRStatusResult extends PlatformApiResult<FaceRStatusResponse> {

    public GetFaceUserRStatusResult(FaceRStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(FaceRStatusResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
