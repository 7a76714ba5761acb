/*
 * Builds a DeleteSystemMsg request with an empty body, using the V5BaseRequest constructor that
 * takes only the name.
 */
package com.velravik.sdk.platform.request.v5.message;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class DeleteSystemMsgRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public DeleteSystemMsgRequestV5() {
        super("DeleteSystemMsg");
    }
}
