/*
 * Builds a UserDeviceDetailInfo request for one user_id, passing the int parameter access_token to
 * V5BaseRequest.
 */
package com.velravik.sdk.platform.request.v5.deviceinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class UserDeviceDetailInfoRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String user_id;
    }

    public UserDeviceDetailInfoRequest(int access_token, String user_id) {
        super("UserDeviceDetailInfo", access_token);
        body.user_id = user_id;
    }
}
