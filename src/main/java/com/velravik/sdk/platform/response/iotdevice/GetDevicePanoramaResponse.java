/*
 * Reply to GetDevicePanoramaRequest; Body holds one String url.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.GetDevicePanoramaRequest;

public class GetDevicePanoramaResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Stored as plain text; no parsing or validation happens in this class.
         */
        public String url;
    }

    @Override
    public Class<GetDevicePanoramaRequest> getRelateRequestClass() {
        return GetDevicePanoramaRequest.class;
    }
}
