package com.velravik.sdk.cloud.v5;

import com.velravik.sdk.platform.base.V5BaseRequest;

/**
 * v5 "AutoPaySupport": whether the account may pay for cloud service by subscription.
 */
public class AutoPaySupportRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {

    }

    public AutoPaySupportRequest(int requestId) {
        super("AutoPaySupport", requestId);

    }
}
