/*
 * Builds a BindEmailOrPhone request under a terminal id. The body carries a raw int user_type, an
 * account string and a verify_code.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class BindEmailOrPhoneRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String account;
        public int user_type;
        public String verify_code;
    }

    public BindEmailOrPhoneRequest(int terminal, int user_type, String account, String verify_code) {
        super("BindEmailOrPhone", terminal);
        body.user_type = user_type;
        body.account = account;
        body.verify_code = verify_code;
    }
}
