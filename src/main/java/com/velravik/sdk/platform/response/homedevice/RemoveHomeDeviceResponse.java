/*
 * Response for RemoveHomeDeviceRequest; the override names that request class and body holds a
 * Body with no declared fields.
 */
package com.velravik.sdk.platform.response.homedevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.homedevice.RemoveHomeDeviceRequest;

public class RemoveHomeDeviceResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<RemoveHomeDeviceRequest> getRelateRequestClass() {
        return RemoveHomeDeviceRequest.class;
    }
}
