/*
 * Reply paired with UserSetLikeNameRequest; its Body declares no fields.
 */
package com.velravik.sdk.platform.response.v5.userinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.UserSetLikeNameRequest;

public class UserSetLikeNameResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Override naming UserSetLikeNameRequest as the matching request.
     */
    @Override
    public Class<UserSetLikeNameRequest> getRelateRequestClass() {
        return UserSetLikeNameRequest.class;
    }
}
