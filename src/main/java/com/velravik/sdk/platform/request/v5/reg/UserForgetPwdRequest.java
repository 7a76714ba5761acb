/*
 * Builds a UserForgetPwd request under a terminal id, with an email and an account string in its
 * body.
 */
package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserForgetPwdRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String account;
        public String email;
    }

    public UserForgetPwdRequest(int terminal, String email, String account) {
        super("UserForgetPwd", terminal);
        body.email = email;
        body.account = account;
    }
}
