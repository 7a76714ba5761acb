/*
 * Builds a SetDevMsgReadTime request with an empty body, using the V5BaseRequest constructor that
 * takes only the name.
 */
package com.velravik.sdk.platform.request.message.v3;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetDevMsgReadTimeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public SetDevMsgReadTimeRequest() {
        super("SetDevMsgReadTime");
    }
}
