package com.velravik.sdk.platform.request.v5.userlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserLoginRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
