package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.PlatformApiResult;

public class ListDeviceSharerResult extends PlatformApiResult<ListDeviceSharerResponse> {

    public ListDeviceSharerResult(ListDeviceSharerResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(ListDeviceSharerResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
