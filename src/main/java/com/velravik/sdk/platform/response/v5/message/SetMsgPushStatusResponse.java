/*
 * Answers the v5 SetMsgPushStatusRequest, which shares its simple name with the request in the
 * push package, so imports must pick the package; Body has no fields.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.SetMsgPushStatusRequest;

public class SetMsgPushStatusResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetMsgPushStatusRequest> getRelateRequestClass() {
        return SetMsgPushStatusRequest.class;
    }
}
