package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.PlatformApiResult;

public class DelDeviceSharerResult extends PlatformApiResult<DelDeviceSharerResponse> {

    public DelDeviceSharerResult(DelDeviceSharerResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(DelDeviceSharerResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
