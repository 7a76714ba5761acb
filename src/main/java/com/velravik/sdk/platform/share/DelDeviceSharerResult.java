package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.PlatformApiResult;

public class DelDeviceSharerResult extends PlatformApiResult<DelDeviceSharerResponse> {

    public DelDeviceSharerResult(DelDeviceSharerResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DelDeviceSharerResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
