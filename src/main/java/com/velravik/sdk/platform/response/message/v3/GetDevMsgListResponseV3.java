/*
 * Links GetDevMsgListRequestV3 to this response through getRelateRequestClass, and carries a body
 * of the inner Body type, which declares no fields.
 */
package com.velravik.sdk.platform.response.message.v3;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.message.v3.GetDevMsgListRequestV3;

public class GetDevMsgListResponseV3 extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<GetDevMsgListRequestV3> getRelateRequestClass() {
        return GetDevMsgListRequestV3.class;
    }
}
