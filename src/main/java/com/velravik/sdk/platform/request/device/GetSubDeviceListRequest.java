package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetSubDeviceListRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
