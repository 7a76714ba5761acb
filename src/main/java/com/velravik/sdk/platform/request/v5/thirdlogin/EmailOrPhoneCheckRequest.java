/*
 * Builds an EmailOrPhoneCheck request under a terminal id, with an account and a verify_code in
 * its body.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class EmailOrPhoneCheckRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String account;
        public String verify_code;
    }

    public EmailOrPhoneCheckRequest(int terminal, String account, String verify_code) {
        super("EmailOrPhoneCheck", terminal);
        body.account = account;
        body.verify_code = verify_code;
    }
}
