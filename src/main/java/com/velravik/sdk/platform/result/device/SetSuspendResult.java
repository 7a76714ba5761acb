package com.velravik.sdk.platform.result.device;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.SetSuspendResponse;

public class SetSuspendResult extends PlatformApiResult<SetSuspendResponse> {

    public SetSuspendResult(SetSuspendResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetSuspendResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
