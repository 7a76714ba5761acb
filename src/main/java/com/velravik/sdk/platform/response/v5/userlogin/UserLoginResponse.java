/*
 * Reply paired with UserLoginRequest; Body holds an access token, a user id and two int flags.
 */
package com.velravik.sdk.platform.response.v5.userlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.constant.user.LoginDetect;
import com.velravik.sdk.platform.request.v5.userlogin.UserLoginRequest;

public class UserLoginResponse extends BaseResponse {
    public Body body;

    public class Body {
        public String access_token;
        /**
         * is_perfect and is_terminal are plain ints that read as 0 when absent; their other values
         * are not defined here.
         */
        public int is_perfect;
        public int is_terminal;
        public String user_id;
    }

    @Override
    public Class<UserLoginRequest> getRelateRequestClass() {
        return UserLoginRequest.class;
    }
}
