package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.DeleteFaceUserImageResponse;

public class DeleteUserFaceImageResult extends PlatformApiResult<DeleteFaceUserImageResponse> {

    public DeleteUserFaceImageResult(DeleteFaceUserImageResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DeleteFaceUserImageResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
