/*
 * Reply paired with GetUserNameByQrCodeRequest; its Body is declared with no fields.
 */
package com.velravik.sdk.platform.response.v5.userinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.userinfo.GetUserNameByQrCodeRequest;

public class GetUserNameByQrCodeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    /**
     * Links this reply type to GetUserNameByQrCodeRequest through the BaseResponse override.
     */
    @Override
    public Class<GetUserNameByQrCodeRequest> getRelateRequestClass() {
        return GetUserNameByQrCodeRequest.class;
    }
}
