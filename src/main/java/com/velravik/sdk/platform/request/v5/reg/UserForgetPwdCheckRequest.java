package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserForgetPwdCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
