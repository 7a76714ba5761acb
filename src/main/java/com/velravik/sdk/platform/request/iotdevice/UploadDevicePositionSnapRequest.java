/*
 * Builds an UploadDevicePositionSnap request that carries device_id, psp_id, md5 and data. It uses
 * the V5BaseRequest constructor that takes only the operation name.
 */
package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UploadDevicePositionSnapRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String data;
        public String device_id;
        public String md5;
        public String psp_id;
    }

    public UploadDevicePositionSnapRequest(String device_id, String psp_id, String md5, String data) {
        super("UploadDevicePositionSnap");
        body.device_id = device_id;
        // The digest and the payload are stored unchanged; nothing here checks that md5 matches
        // data.
        body.psp_id = psp_id;
        body.md5 = md5;
        body.data = data;
    }
}
