/*
 * Reply paired with UserForgetPwdRequest, holding an empty Body.
 */
package com.velravik.sdk.platform.response.v5.userreg;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.reg.UserForgetPwdRequest;

public class UserForgetPwdResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Override that names UserForgetPwdRequest.
     */
    @Override
    public Class<UserForgetPwdRequest> getRelateRequestClass() {
        return UserForgetPwdRequest.class;
    }
}
