package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetWechatMsgPushSwitchRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
