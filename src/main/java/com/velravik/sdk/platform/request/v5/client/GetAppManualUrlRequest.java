/*
 * Builds a GetAppManualUrl request with an empty body, passing type to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.client;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetAppManualUrlRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetAppManualUrlRequest(int type) {
        super("GetAppManualUrl", type);
    }
}
