/*
 * Holds the reply paired with SetMsgTypePushSwitchRequest; its Body declares no fields, so the
 * reply carries nothing beyond what BaseResponse holds.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.push.SetMsgTypePushSwitchRequest;

public class SetMsgTypePushSwitchResponse extends BaseResponse {


    /**
     * body : {}
     */

    public Body body;

    @Override
    public Class<SetMsgTypePushSwitchRequest> getRelateRequestClass() {
        return SetMsgTypePushSwitchRequest.class;
    }

    public class Body {
    }
}
