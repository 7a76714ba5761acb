/*
 * Builds a GetMsgPushStatus request with an empty body, passing app_id as the int argument of
 * V5BaseRequest.
 */
package com.velravik.sdk.platform.request.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetMsgPushStatusRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetMsgPushStatusRequest(int app_id) {
        super("GetMsgPushStatus", app_id);
    }
}
