/*
 * Answers UserInfoRequest, the class that getRelateRequestClass names; its Body holds four public
 * strings for the user's names, photo and sign text.
 */
package com.velravik.sdk.platform.response.user;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.UserInfoRequest;

public class UserInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * None of these four strings is set by this class, so each stays null until something
         * assigns it.
         */
        public String like_name;
        public String photo_url;
        public String sign_text;
        public String user_name;
    }

    @Override
    public Class<UserInfoRequest> getRelateRequestClass() {
        return UserInfoRequest.class;
    }
}
