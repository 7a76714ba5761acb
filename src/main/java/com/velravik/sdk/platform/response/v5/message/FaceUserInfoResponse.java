/*
 * Pairs with FaceUserInfoRequestV5 through getRelateRequestClass; its body is typed as the inner
 * Body class, which has no fields.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.FaceUserInfoRequestV5;

public class FaceUserInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<FaceUserInfoRequestV5> getRelateRequestClass() {
        return FaceUserInfoRequestV5.class;
    }
}
