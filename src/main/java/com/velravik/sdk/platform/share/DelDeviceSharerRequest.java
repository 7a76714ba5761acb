package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class DelDeviceSharerRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
