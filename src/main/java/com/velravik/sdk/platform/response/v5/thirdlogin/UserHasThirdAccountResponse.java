/*
 * Reply paired with UserHasThirdAccountRequest whose Body defines no fields to hold an answer.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.thirdlogin.UserHasThirdAccountRequest;

public class UserHasThirdAccountResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Overrides the BaseResponse method with UserHasThirdAccountRequest.class.
     */
    @Override
    public Class<UserHasThirdAccountRequest> getRelateRequestClass() {
        return UserHasThirdAccountRequest.class;
    }
}
