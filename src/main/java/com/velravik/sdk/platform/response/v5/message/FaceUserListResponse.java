/*
 * Pairs with GetFaceListRequestV5 through getRelateRequestClass; body is an inner Body that
 * declares no fields, so it holds no typed values.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.GetFaceListRequestV5;

public class FaceUserListResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetFaceListRequestV5> getRelateRequestClass() {
        return GetFaceListRequestV5.class;
    }
}
