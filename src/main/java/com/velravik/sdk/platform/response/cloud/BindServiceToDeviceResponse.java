/*
 * Response type with an empty body, linked back to BindServiceToDeviceRequest through
 * getRelateRequestClass.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.BindServiceToDeviceRequest;

public class BindServiceToDeviceResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<BindServiceToDeviceRequest> getRelateRequestClass() {
        return BindServiceToDeviceRequest.class;
    }
}
