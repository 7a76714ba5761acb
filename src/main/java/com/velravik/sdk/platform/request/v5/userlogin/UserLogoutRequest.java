/*
 * Builds a UserLogout request under a terminal id, with an empty body.
 */
package com.velravik.sdk.platform.request.v5.userlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserLogoutRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public UserLogoutRequest(int terminal) {
        super("UserLogout", terminal);
    }
}
