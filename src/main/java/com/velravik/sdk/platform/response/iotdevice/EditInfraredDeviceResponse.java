/*
 * Response for EditInfraredDeviceRequest; getRelateRequestClass returns that class and body holds
 * a Body with no declared fields.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.EditInfraredDeviceRequest;

public class EditInfraredDeviceResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<EditInfraredDeviceRequest> getRelateRequestClass() {
        return EditInfraredDeviceRequest.class;
    }
}
