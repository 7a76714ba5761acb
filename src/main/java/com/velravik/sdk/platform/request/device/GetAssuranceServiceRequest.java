package com.velravik.sdk.platform.request.device;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetAssuranceServiceRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
