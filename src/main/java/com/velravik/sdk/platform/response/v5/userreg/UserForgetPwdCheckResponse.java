/*
 * Reply paired with UserForgetPwdCheckRequest; Body declares no fields.
 */
package com.velravik.sdk.platform.response.v5.userreg;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.reg.UserForgetPwdCheckRequest;

public class UserForgetPwdCheckResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Returns the request class this reply belongs to.
     */
    @Override
    public Class<UserForgetPwdCheckRequest> getRelateRequestClass() {
        return UserForgetPwdCheckRequest.class;
    }
}
