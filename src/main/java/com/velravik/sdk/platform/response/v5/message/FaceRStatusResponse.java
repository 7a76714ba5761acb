/*
 * Pairs with GetFaceUserRequestStatusV5 through getRelateRequestClass; the inner Body declares no
 * fields, so body carries no typed values.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.GetFaceUserRequestStatusV5;

public class FaceRStatusResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetFaceUserRequestStatusV5> getRelateRequestClass() {
        return GetFaceUserRequestStatusV5.class;
    }
}
