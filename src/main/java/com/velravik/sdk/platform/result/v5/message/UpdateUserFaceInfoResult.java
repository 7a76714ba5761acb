package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.UpdateUserFaceInfoResponse;

public class UpdateUserFaceInfoResult extends PlatformApiResult<UpdateUserFaceInfoResponse> {

    public UpdateUserFaceInfoResult(UpdateUserFaceInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UpdateUserFaceInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
