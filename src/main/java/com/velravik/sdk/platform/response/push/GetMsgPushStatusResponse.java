/*
 * Serves as the response for GetMsgPushStatusRequest in the push package and reports that request
 * class from getRelateRequestClass; Body declares no fields.
 */
package com.velravik.sdk.platform.response.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.push.GetMsgPushStatusRequest;

public class GetMsgPushStatusResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetMsgPushStatusRequest> getRelateRequestClass() {
        return GetMsgPushStatusRequest.class;
    }
}
