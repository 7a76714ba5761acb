package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.share.UserDeviceShareRequest;

/**
 * Parsed answer to "UserDeviceShare"; its body declares no fields, and it names
 * UserDeviceShareRequest as its request class.
 */
public class UserDeviceShareResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserDeviceShareRequest> getRelateRequestClass() {
        return UserDeviceShareRequest.class;
    }
}
