/*
 * Builds a UserEdit request under a terminal id, with only a password in its body.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserEditRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String password;
    }

    public UserEditRequest(int terminal, String password) {
        super("UserEdit", terminal);
        body.password = password;
    }
}
