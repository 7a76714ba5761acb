/*
 * Request named GetSysMsgList whose body has no fields.
 */
package com.velravik.sdk.platform.message.system;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetSysMsgListRequestV5 extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    /**
     * Unlike the request classes that take a user id, this calls the base constructor with the
     * command name only.
     */
    public GetSysMsgListRequestV5() {
        super("GetSysMsgList");
    }
}
