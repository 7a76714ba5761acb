/*
 * Reply to GetDeviceCustomDataRequest; Body carries a single String named data.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.GetDeviceCustomDataRequest;

public class GetDeviceCustomDataResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Kept as a raw string; nothing here parses it, and it is null if unset.
         */
        public String data;
    }

    @Override
    public Class<GetDeviceCustomDataRequest> getRelateRequestClass() {
        return GetDeviceCustomDataRequest.class;
    }
}
