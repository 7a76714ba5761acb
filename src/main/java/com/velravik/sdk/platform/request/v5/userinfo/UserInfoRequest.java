/*
 * Builds a UserInfo request under a terminal id, with one user name in its body.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String user_name;
    }

    public UserInfoRequest(int terminal, String user_name) {
        super("UserInfo", terminal);
        body.user_name = user_name;
    }
}
