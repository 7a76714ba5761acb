/*
 * Builds an EmailOrPhoneVerify request under a terminal id, with only a verify_code in its body.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class EmailOrPhoneVerifyRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String verify_code;
    }

    public EmailOrPhoneVerifyRequest(int terminal, String verify_code) {
        super("EmailOrPhoneVerify", terminal);
        body.verify_code = verify_code;
    }
}
