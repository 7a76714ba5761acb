package com.velravik.sdk.platform.response.v5.userlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userlogin.UserLoginRequest;

public class UserLoginResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserLoginRequest> getRelateRequestClass() {
        return UserLoginRequest.class;
    }
}
