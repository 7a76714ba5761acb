package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserRegRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
