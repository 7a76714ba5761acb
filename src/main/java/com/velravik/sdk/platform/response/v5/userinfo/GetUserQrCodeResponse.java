/*
 * Reply paired with GetUserQrCodeRequest whose Body holds one string, qr_code.
 */
package com.velravik.sdk.platform.response.v5.userinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.GetUserQrCodeRequest;

public class GetUserQrCodeResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * Stays null if the reply never sets it, so check before use.
         */
        public String qr_code;
    }

    @Override
    public Class<GetUserQrCodeRequest> getRelateRequestClass() {
        return GetUserQrCodeRequest.class;
    }
}
