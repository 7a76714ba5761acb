/*
 * Is tied to SetDevMsgReadTimeRequest through getRelateRequestClass; body holds an inner Body
 * class that declares no fields, so it carries no typed values.
 */
package com.velravik.sdk.platform.response.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.message.SetDevMsgReadTimeRequest;

public class SetDevMsgReadTimeResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetDevMsgReadTimeRequest> getRelateRequestClass() {
        return SetDevMsgReadTimeRequest.class;
    }
}
