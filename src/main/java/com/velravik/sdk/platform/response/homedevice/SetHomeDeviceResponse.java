/*
 * Response for SetHomeDeviceRequest; getRelateRequestClass returns that class, and Body declares
 * no fields.
 */
package com.velravik.sdk.platform.response.homedevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.homedevice.SetHomeDeviceRequest;

public class SetHomeDeviceResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetHomeDeviceRequest> getRelateRequestClass() {
        return SetHomeDeviceRequest.class;
    }
}
