package com.velravik.sdk.platform.response.v5.userinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.UserInfosRequest;

public class UserInfosResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserInfosRequest> getRelateRequestClass() {
        return UserInfosRequest.class;
    }
}
