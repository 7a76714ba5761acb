/*
 * Pairs with UpdateFaceUserRequestV5 through getRelateRequestClass; body is typed as a non-static
 * inner Body that declares no fields.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.UpdateFaceUserRequestV5;

public class UpdateFaceUserResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UpdateFaceUserRequestV5> getRelateRequestClass() {
        return UpdateFaceUserRequestV5.class;
    }
}
