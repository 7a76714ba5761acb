package com.velravik.sdk.platform.result.romupdate;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.romupdate.CheckDeviceRomResponse;

public class CheckDeviceRomVersionResult extends PlatformApiResult<CheckDeviceRomResponse> {

    public CheckDeviceRomVersionResult(CheckDeviceRomResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(CheckDeviceRomResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
