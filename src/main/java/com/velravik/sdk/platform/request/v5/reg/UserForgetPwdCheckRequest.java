/*
 * Builds a UserForgetPwdCheck request under a terminal id. The body holds an email, an account, a
 * password and an extend string, each stored unchanged from the arguments.
 */
package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserForgetPwdCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String account;
        public String email;
        public String extend;
        public String password;
    }

    public UserForgetPwdCheckRequest(int terminal, String email, String account, String password, String extend) {
        super("UserForgetPwdCheck", terminal);
        body.email = email;
        body.account = account;
        body.password = password;
        body.extend = extend;
    }
}
