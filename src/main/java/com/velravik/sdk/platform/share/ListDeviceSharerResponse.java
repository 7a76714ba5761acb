package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.BaseResponse;

/**
 * Parsed answer to "ListDeviceSharer", paired with ListDeviceSharerRequest; its body declares no
 * fields, so no list is read from it.
 */
public class ListDeviceSharerResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<ListDeviceSharerRequest> getRelateRequestClass() {
        return ListDeviceSharerRequest.class;
    }
}
