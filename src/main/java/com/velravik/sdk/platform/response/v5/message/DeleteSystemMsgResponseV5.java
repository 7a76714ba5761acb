/*
 * Is tied to DeleteSystemMsgRequestV5 through getRelateRequestClass; body holds an inner Body that
 * declares no fields, so no typed values come with it.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.DeleteSystemMsgRequestV5;

public class DeleteSystemMsgResponseV5 extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<DeleteSystemMsgRequestV5> getRelateRequestClass() {
        return DeleteSystemMsgRequestV5.class;
    }
}
