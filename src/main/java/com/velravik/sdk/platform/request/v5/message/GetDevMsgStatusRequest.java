/*
 * Builds a GetDevMsgStatus request with an empty body, using the V5BaseRequest constructor that
 * takes only the name.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDevMsgStatusRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetDevMsgStatusRequest() {
        super("GetDevMsgStatus");
    }
}
