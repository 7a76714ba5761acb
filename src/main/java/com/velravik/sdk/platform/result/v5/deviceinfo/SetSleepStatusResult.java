package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.deviceinfo.SetSleepStatusResponse;

public class SetSleepStatusResult extends PlatformApiResult<SetSleepStatusResponse> {

    public SetSleepStatusResult(SetSleepStatusResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetSleepStatusResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
