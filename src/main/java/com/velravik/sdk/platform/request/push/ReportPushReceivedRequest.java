package com.velravik.sdk.platform.request.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class ReportPushReceivedRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
