/*
 * Response for SetDeviceVisitPointRequest; getRelateRequestClass names that class, and body refers
 * to a Body with no fields.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.SetDeviceVisitPointRequest;

public class SetDeviceVisitPointResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetDeviceVisitPointRequest> getRelateRequestClass() {
        return SetDeviceVisitPointRequest.class;
    }
}
