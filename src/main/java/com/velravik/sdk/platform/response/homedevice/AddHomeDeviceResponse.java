/*
 * Response for AddHomeDeviceRequest; getRelateRequestClass returns that class, and body refers to
 * a fieldless Body.
 */
package com.velravik.sdk.platform.response.homedevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.homedevice.AddHomeDeviceRequest;

public class AddHomeDeviceResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<AddHomeDeviceRequest> getRelateRequestClass() {
        return AddHomeDeviceRequest.class;
    }
}
