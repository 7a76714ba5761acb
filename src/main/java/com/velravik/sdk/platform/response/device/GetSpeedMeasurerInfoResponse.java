/*
 * Response for GetSpeedMeasurerInfoRequest; body is a public Body reference whose class declares
 * no fields.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.GetSpeedMeasurerInfoRequest;

public class GetSpeedMeasurerInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetSpeedMeasurerInfoRequest> getRelateRequestClass() {
        return GetSpeedMeasurerInfoRequest.class;
    }
}
