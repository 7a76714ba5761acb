/*
 * Response type with an empty body, linked back to CheckDeviceStreamTypeRequest through
 * getRelateRequestClass.
 */
package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.CheckDeviceStreamTypeRequest;

public class CheckDeviceStreamTypeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<CheckDeviceStreamTypeRequest> getRelateRequestClass() {
        return CheckDeviceStreamTypeRequest.class;
    }
}
