/*
 * Builds a ConnectEmailOrPhone request under a terminal id. The body carries a user name, a
 * verify_code and a password, each stored as given.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class ConnectEmailOrPhoneRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String password;
        public String user_name;
        public String verify_code;
    }

    public ConnectEmailOrPhoneRequest(int terminal, String user_name, String verify_code, String password) {
        super("ConnectEmailOrPhone", terminal);
        body.user_name = user_name;
        body.verify_code = verify_code;
        body.password = password;
    }
}
