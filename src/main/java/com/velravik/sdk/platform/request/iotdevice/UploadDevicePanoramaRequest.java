/*
 * Builds an UploadDevicePanorama request that carries an image URL, an md5 string and a data
 * string, with request_id passed to V5BaseRequest.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UploadDevicePanoramaRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String data;
        public String image_url;
        public String md5;
    }

    public UploadDevicePanoramaRequest(int request_id, String image_url, String md5, String data) {
        super("UploadDevicePanorama", request_id);
        // md5 and data are stored as given; this constructor neither computes nor compares the
        // digest.
        body.image_url = image_url;
        body.md5 = md5;
        body.data = data;
    }
}
