/*
 * Response for GetDeviceReportDataRequest; getRelateRequestClass returns that class and body holds
 * a Body with no declared fields.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceReportDataRequest;

public class GetDeviceReportDataResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDeviceReportDataRequest> getRelateRequestClass() {
        return GetDeviceReportDataRequest.class;
    }
}
