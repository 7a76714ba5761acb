/*
 * Pairs a response shape with GetDevMsgAbstractRequestV3 through the overridden
 * getRelateRequestClass; its body field holds an inner Body that declares no fields of its own.
 */
package com.velravik.sdk.platform.response.message.v3;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.message.v3.GetDevMsgAbstractRequestV3;

public class GetDevMsgAbstractResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDevMsgAbstractRequestV3> getRelateRequestClass() {
        return GetDevMsgAbstractRequestV3.class;
    }
}
