package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetUserCloudTokenRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
