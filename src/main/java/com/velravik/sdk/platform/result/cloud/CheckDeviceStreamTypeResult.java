package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.CheckDeviceStreamTypeResponse;

public class CheckDeviceStreamTypeResult extends PlatformApiResult<CheckDeviceStreamTypeResponse> {

    public CheckDeviceStreamTypeResult(CheckDeviceStreamTypeResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(CheckDeviceStreamTypeResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
