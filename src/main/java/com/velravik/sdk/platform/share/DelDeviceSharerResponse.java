package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.BaseResponse;

/**
 * Parsed answer to "DelDeviceSharer"; its body declares no fields, and it names
 * DelDeviceSharerRequest as its request class.
 */
public class DelDeviceSharerResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<DelDeviceSharerRequest> getRelateRequestClass() {
        return DelDeviceSharerRequest.class;
    }
}
