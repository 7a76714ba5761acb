/*
 * Builds a VerifyUserName request under a terminal id. The body carries an email, a mobile string,
 * a veriry_code and a type, and the type is passed through as a plain int.
 */
package com.velravik.sdk.platform.request.v5.reg;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class VerifyUserNameRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String email;
        public String mobile;
        public int type;
        public String veriry_code;
    }

    public VerifyUserNameRequest(int terminal, String email, String veriry_code, String mobile, int type) {
        super("VerifyUserName", terminal);
        body.email = email;
        body.veriry_code = veriry_code;
        body.mobile = mobile;
        body.type = type;
    }
}
