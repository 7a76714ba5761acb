package com.velravik.sdk.platform.request.message.v4;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetPushMsgReadRequestV4 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
