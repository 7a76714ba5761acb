package com.velravik.sdk.platform.request.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SelectPushPlatformRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
