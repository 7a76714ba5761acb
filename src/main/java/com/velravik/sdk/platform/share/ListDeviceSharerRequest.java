package com.velravik.sdk.platform.share;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class ListDeviceSharerRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    /**
     * Builds the v5 "ListDeviceSharer" request from an app id alone; its body carries no fields.
     */
    public ListDeviceSharerRequest(int app_id) {
        super("ListDeviceSharer", app_id);
    }
}
