/*
 * Reply to UploadDevicePositionSnapRequest; Body has one String image_url, the same shape as the
 * panorama upload reply.
 */
package com.velravik.sdk.platform.response.iotdevice;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.iotdevice.UploadDevicePositionSnapRequest;

public class UploadDevicePositionSnapResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Null when never set; nothing here validates it.
         */
        public String image_url;
    }

    @Override
    public Class<UploadDevicePositionSnapRequest> getRelateRequestClass() {
        return UploadDevicePositionSnapRequest.class;
    }
}
