/*
 * Reply type for setting a device lock, holding a field-less Body and naming SetDeviceLockRequest
 * as its paired request.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.thirdlogin.SetDeviceLockRequest;

public class SetDeviceLockResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Overrides the BaseResponse hook with the request class that matches this reply.
     */
    @Override
    public Class<SetDeviceLockRequest> getRelateRequestClass() {
        return SetDeviceLockRequest.class;
    }
}
