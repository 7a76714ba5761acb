package com.velravik.sdk.platform.request.iotdevice;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UploadDevicePositionSnapRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }
}
