package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.DeleteDeviceRecordResponse;

public class DeleteDeviceRecordResult extends PlatformApiResult<DeleteDeviceRecordResponse> {

    public DeleteDeviceRecordResult(DeleteDeviceRecordResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DeleteDeviceRecordResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
