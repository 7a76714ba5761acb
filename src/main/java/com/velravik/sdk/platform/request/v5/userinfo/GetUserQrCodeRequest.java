/*
 * Builds a GetUserQrCode request under a terminal id, with an empty body.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetUserQrCodeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
    }

    public GetUserQrCodeRequest(int terminal) {
        super("GetUserQrCode", terminal);
    }
}
