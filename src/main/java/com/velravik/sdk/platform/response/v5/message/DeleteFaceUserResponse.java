/*
 * Pairs with DeleteUserFaceInfoRequestV5, whose name differs from this class's name, through
 * getRelateRequestClass; the inner Body declares no fields.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.DeleteUserFaceInfoRequestV5;

public class DeleteFaceUserResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<DeleteUserFaceInfoRequestV5> getRelateRequestClass() {
        return DeleteUserFaceInfoRequestV5.class;
    }
}
