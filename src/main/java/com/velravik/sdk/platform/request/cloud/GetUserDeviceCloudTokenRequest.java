/*
 * Builds a GetUserDeviceCloudToken request with an empty Body; only the name and dana_id reach the
 * base constructor.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetUserDeviceCloudTokenRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetUserDeviceCloudTokenRequest(int dana_id) {
        super("GetUserDeviceCloudToken", dana_id);
    }
}
