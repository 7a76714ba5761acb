/*
 * Is tied to DelDevMsgRequest through getRelateRequestClass; its Body declares no fields, so body
 * carries no typed values.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.DelDevMsgRequest;

public class DelDevMsgResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<DelDevMsgRequest> getRelateRequestClass() {
        return DelDevMsgRequest.class;
    }
}
