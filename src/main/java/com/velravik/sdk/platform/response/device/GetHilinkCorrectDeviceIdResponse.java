/*
 * Pairs each device_id with a phantom_device_id in a list of Body entries, and links the reply to
 * GetHilinkCorrectDeviceIdRequest.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.GetHilinkCorrectDeviceIdRequest;

import java.util.List;

public class GetHilinkCorrectDeviceIdResponse extends BaseResponse {
    public List<Body> body;

    @Override
    public Class<GetHilinkCorrectDeviceIdRequest> getRelateRequestClass() {
        return GetHilinkCorrectDeviceIdRequest.class;
    }

    public class Body{
        public String device_id;
        public String phantom_device_id;
    }
}
