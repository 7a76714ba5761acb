/*
 * Builds a GetUserNameByQrCode request under a terminal id, with one code string in its body.
 */
package com.velravik.sdk.platform.request.v5.userinfo;

import com.velravik.sdk.platform.base.V5BaseRequest;

public class GetUserNameByQrCodeRequest extends V5BaseRequest {
    public Body body = new Body();

    public class Body {
        public String code;
    }

    public GetUserNameByQrCodeRequest(int terminal, String code) {
        super("GetUserNameByQrCode", terminal);
        body.code = code;
    }
}
