/*
 * Response for IotRunCmdRequest; getRelateRequestClass returns that class, and Body declares no
 * fields.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.IotRunCmdRequest;

public class IotRunCmdResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<IotRunCmdRequest> getRelateRequestClass() {
        return IotRunCmdRequest.class;
    }
}
