/*
 * Response for SetSuspendRequest; getRelateRequestClass returns it and Body has no fields.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.SetSuspendRequest;

public class SetSuspendResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetSuspendRequest> getRelateRequestClass() {
        return SetSuspendRequest.class;
    }
}
