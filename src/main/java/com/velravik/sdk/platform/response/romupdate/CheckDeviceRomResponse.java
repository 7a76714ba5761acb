/*
 * Answers CheckDeviceRomRequest, the class that getRelateRequestClass names, and holds a body of
 * the inner Body class, which has no declared fields.
 */
package com.velravik.sdk.platform.response.romupdate;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.romupdate.CheckDeviceRomRequest;

public class CheckDeviceRomResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<CheckDeviceRomRequest> getRelateRequestClass() {
        return CheckDeviceRomRequest.class;
    }
}
