/*
 * Builds a SetHomeArea request whose empty Body goes with a name-only base call.
 */
package com.velravik.sdk.platform.request.home;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class SetHomeAreaRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public SetHomeAreaRequest() {
        super("SetHomeArea");
    }
}
