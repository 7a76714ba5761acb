package com.velravik.sdk.platform.request.v5.airlink;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetWifiDevicesRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
