/*
 * Builds a GetDeviceLock request with an empty body and no terminal id.
 */
package com.velravik.sdk.platform.request.v5.thirdlogin;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDeviceLockRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetDeviceLockRequest() {
        super("GetDeviceLock");
    }
}
