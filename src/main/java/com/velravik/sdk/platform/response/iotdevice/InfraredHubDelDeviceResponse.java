/*
 * Response for InfraredHubDelDeviceRequest; the override names that class, and body refers to a
 * Body that declares no fields.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubDelDeviceRequest;

public class InfraredHubDelDeviceResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<InfraredHubDelDeviceRequest> getRelateRequestClass() {
        return InfraredHubDelDeviceRequest.class;
    }
}
