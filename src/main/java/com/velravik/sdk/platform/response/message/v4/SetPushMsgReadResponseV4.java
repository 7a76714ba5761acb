/*
 * Ties SetPushMsgReadRequestV4 to this response through the overridden getRelateRequestClass; the
 * Body type of its body field is a non-static inner class with no fields.
 */
package com.velravik.sdk.platform.response.message.v4;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.message.v4.SetPushMsgReadRequestV4;

public class SetPushMsgReadResponseV4 extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetPushMsgReadRequestV4> getRelateRequestClass() {
        return SetPushMsgReadRequestV4.class;
    }
}
