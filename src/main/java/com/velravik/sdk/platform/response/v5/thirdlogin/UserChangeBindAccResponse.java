/*
 * Reply paired with UserChangeBindAccRequest; Body declares nothing, so the reply has no data
 * beyond its BaseResponse part.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.thirdlogin.UserChangeBindAccRequest;

public class UserChangeBindAccResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Returns the matching request class for the BaseResponse hook.
     */
    @Override
    public Class<UserChangeBindAccRequest> getRelateRequestClass() {
        return UserChangeBindAccRequest.class;
    }
}
