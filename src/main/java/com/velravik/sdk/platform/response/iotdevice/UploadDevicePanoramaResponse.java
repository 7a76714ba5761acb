/*
 * Reply to UploadDevicePanoramaRequest; Body returns one String image_url.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.UploadDevicePanoramaRequest;

public class UploadDevicePanoramaResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Null when unset; this class does not check or parse the value.
         */
        public String image_url;
    }

    @Override
    public Class<UploadDevicePanoramaRequest> getRelateRequestClass() {
        return UploadDevicePanoramaRequest.class;
    }
}
