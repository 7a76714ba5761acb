/*
 * Response for GetDeviceCmdRequest; getRelateRequestClass returns that class, and body points to a
 * fieldless Body.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceCmdRequest;

public class GetDeviceCmdResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDeviceCmdRequest> getRelateRequestClass() {
        return GetDeviceCmdRequest.class;
    }
}
