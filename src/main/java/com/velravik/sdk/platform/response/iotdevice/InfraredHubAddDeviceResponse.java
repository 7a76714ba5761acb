/*
 * Reply to InfraredHubAddDeviceRequest; Body returns one String subDeviceId.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.InfraredHubAddDeviceRequest;

public class InfraredHubAddDeviceResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Null if the reply never set it, so check it before passing it on.
         */
        public String subDeviceId;
    }

    @Override
    public Class<InfraredHubAddDeviceRequest> getRelateRequestClass() {
        return InfraredHubAddDeviceRequest.class;
    }
}
