/*
 * Ties SelectPushPlatformRequest to its response through getRelateRequestClass; Body is a
 * non-static inner class, so creating one needs an enclosing response instance.
 */
package com.velravik.sdk.platform.response.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.push.SelectPushPlatformRequest;

public class SelectPushPlatformResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SelectPushPlatformRequest> getRelateRequestClass() {
        return SelectPushPlatformRequest.class;
    }
}
