/*
 * Builds an UnBindWechatPush request for one device, passing the app id to the base constructor
 * and putting the device id into the body.
 */
package com.velravik.sdk.platform.request.v5.push;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UnBindWechatPushRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String device_id;
    }

    public UnBindWechatPushRequest(int app_id, String device_id) {
        super("UnBindWechatPush", app_id);
        body.device_id = device_id;
    }
}
