/*
 * Reply paired with UserInfosRequest; body is a List holding one Body per user rather than a
 * single Body.
 */
package com.velravik.sdk.platform.response.v5.userinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.UserInfosRequest;
import java.util.List;

public class UserInfosResponse extends BaseResponse {
    public List<Body> body;

    /**
     * Same four strings as UserInfoResponse.Body, yet a distinct type that cannot stand in for it.
     */
    public class Body {
        public String like_name;
        public String photo_url;
        public String sign_text;
        public String user_name;
    }

    @Override
    public Class<UserInfosRequest> getRelateRequestClass() {
        return UserInfosRequest.class;
    }
}
