/*
 * Builds a VerifyUserPass request: the terminal id goes to the base constructor and the password
 * goes into body.user_pass.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class VerifyUserPassRequset extends V5BaseRequest {
    public int terminal;
    public String user_pass;
    public Body body = new Body();

    public class Body {
        public String user_pass;
    }

    public VerifyUserPassRequset(int terminal, String user_pass) {
        super("VerifyUserPass", terminal);
        body.user_pass = user_pass;
    }
}
