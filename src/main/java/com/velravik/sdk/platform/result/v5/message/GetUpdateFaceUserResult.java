package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.UpdateFaceUserResponse;

public class GetUpdateFaceUserResult extends PlatformApiResult<UpdateFaceUserResponse> {

    public GetUpdateFaceUserResult(UpdateFaceUserResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UpdateFaceUserResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
