/*
 * Is paired with SetMsgPushStatusRequest from the push package by getRelateRequestClass; body
 * holds a Body that declares no fields.
 */
package com.velravik.sdk.platform.response.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.push.SetMsgPushStatusRequest;

public class SetMsgPushStatusResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetMsgPushStatusRequest> getRelateRequestClass() {
        return SetMsgPushStatusRequest.class;
    }
}
