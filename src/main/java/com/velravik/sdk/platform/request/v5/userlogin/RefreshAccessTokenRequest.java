/*
 * Builds a RefreshAccessToken request under a terminal id, with an empty body.
 */
package com.velravik.sdk.platform.request.v5.userlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class RefreshAccessTokenRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public RefreshAccessTokenRequest(int terminal) {
        super("RefreshAccessToken", terminal);
    }
}
