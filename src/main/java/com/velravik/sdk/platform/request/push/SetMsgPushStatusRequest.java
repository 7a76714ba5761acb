/*
 * Builds a SetMsgPushStatus request whose body holds a single int status, with app_id passed to
 * V5BaseRequest.
 */
package com.velravik.sdk.platform.request.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetMsgPushStatusRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public int status;
    }

    public SetMsgPushStatusRequest(int app_id, int status) {
        super("SetMsgPushStatus", app_id);
        body.status = status;
    }
}
