package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.message.DeleteDeviceMsgResponse;

public class DeleteDeviceMsgResult extends PlatformApiResult<DeleteDeviceMsgResponse> {

    public DeleteDeviceMsgResult(DeleteDeviceMsgResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DeleteDeviceMsgResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
