package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserDeviceDetailInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
