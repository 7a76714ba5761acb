/*
 * Builds a GetDevicePanorama request whose body holds one image URL. The constructor passes the
 * operation name and request_id to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetDevicePanoramaRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String image_url;
    }

    public GetDevicePanoramaRequest(int request_id, String image_url) {
        super("GetDevicePanorama", request_id);
        body.image_url = image_url;
    }
}
