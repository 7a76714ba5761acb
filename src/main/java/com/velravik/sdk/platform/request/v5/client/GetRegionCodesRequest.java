package com.velravik.sdk.platform.request.v5.client;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetRegionCodesRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
