/*
 * Reply paired with UserLogoutRequest, with a Body that declares no fields.
 */
package com.velravik.sdk.platform.response.v5.userlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userlogin.UserLogoutRequest;

public class UserLogoutResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Returns UserLogoutRequest.class for the BaseResponse hook.
     */
    @Override
    public Class<UserLogoutRequest> getRelateRequestClass() {
        return UserLogoutRequest.class;
    }
}
