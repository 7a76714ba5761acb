/*
 * Pairs with UpdateFaceRequestStatusV5, whose name differs from this class's name, through
 * getRelateRequestClass; the inner Body declares no fields.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.UpdateFaceRequestStatusV5;

public class UpdateFaceUserRsStatusResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UpdateFaceRequestStatusV5> getRelateRequestClass() {
        return UpdateFaceRequestStatusV5.class;
    }
}
