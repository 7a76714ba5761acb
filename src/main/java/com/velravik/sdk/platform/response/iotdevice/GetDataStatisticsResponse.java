/*
 * Response for GetDataStatisticsRequest; the override names that class, and body refers to a Body
 * that declares no fields.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.GetDataStatisticsRequest;

public class GetDataStatisticsResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDataStatisticsRequest> getRelateRequestClass() {
        return GetDataStatisticsRequest.class;
    }
}
