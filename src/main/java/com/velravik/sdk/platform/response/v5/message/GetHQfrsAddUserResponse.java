/*
 * Pairs with AddFaceUserRequestV5 through getRelateRequestClass; body is typed as an inner Body
 * with no declared fields.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.AddFaceUserRequestV5;

public class GetHQfrsAddUserResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<AddFaceUserRequestV5> getRelateRequestClass() {
        return AddFaceUserRequestV5.class;
    }
}
