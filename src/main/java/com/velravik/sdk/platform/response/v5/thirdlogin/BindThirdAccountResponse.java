/*
 * Is tied to BindThirdAccountRequest through getRelateRequestClass; body is typed as an inner Body
 * that declares no fields, so it holds no typed values.
 */
package com.velravik.sdk.platform.response.v5.thirdlogin;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.thirdlogin.BindThirdAccountRequest;

public class BindThirdAccountResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<BindThirdAccountRequest> getRelateRequestClass() {
        return BindThirdAccountRequest.class;
    }
}
