/*
 * Builds a UserSetSign request under a terminal id, with one sign string in its body.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserSetSignRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String sign;
    }

    public UserSetSignRequest(int terminal, String sign) {
        super("UserSetSign", terminal);
        body.sign = sign;
    }
}
