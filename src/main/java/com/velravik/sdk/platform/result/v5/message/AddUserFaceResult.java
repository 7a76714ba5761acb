package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.AddUserFaceResponse;

public class AddUserFaceResult extends PlatformApiResult<AddUserFaceResponse> {

    public AddUserFaceResult(AddUserFaceResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(AddUserFaceResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
