/*
 * Response for SetDeviceCustomDataRequest; the override returns that class and body holds a Body
 * with no declared fields.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.SetDeviceCustomDataRequest;

public class SetDeviceCustomDataResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetDeviceCustomDataRequest> getRelateRequestClass() {
        return SetDeviceCustomDataRequest.class;
    }
}
