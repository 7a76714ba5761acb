/*
 * Pairs with AppUpdateCheckRequest from the request.app package, not v5.client, through
 * getRelateRequestClass; Body declares no fields.
 */
package com.velravik.sdk.platform.response.v5.client;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.app.AppUpdateCheckRequest;

public class AppUpdateCheckResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<AppUpdateCheckRequest> getRelateRequestClass() {
        return AppUpdateCheckRequest.class;
    }
}
