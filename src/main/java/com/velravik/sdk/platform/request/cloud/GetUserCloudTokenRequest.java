/*
 * Builds a GetUserCloudToken request whose only data is the id given to the base; Body is empty.
 */
package com.velravik.sdk.platform.request.cloud;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetUserCloudTokenRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetUserCloudTokenRequest(int dana_id) {
        super("GetUserCloudToken", dana_id);
    }
}
