/*
 * Returns, for each device_id, a gallery_id and a prev_gallery_ids list, and links the reply to
 * GetDeviceGalleryIdRequest.
 */
package com.velravik.sdk.platform.response.device;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.device.GetDeviceGalleryIdRequest;

import java.util.List;

public class GetDeviceGalleryIdResponse extends BaseResponse {
    public List<Body> body;

    @Override
    public Class<GetDeviceGalleryIdRequest> getRelateRequestClass() {
        return GetDeviceGalleryIdRequest.class;
    }

    public class Body{
        public String device_id;
        public String gallery_id;
        public List<String> prev_gallery_ids;
    }
}
