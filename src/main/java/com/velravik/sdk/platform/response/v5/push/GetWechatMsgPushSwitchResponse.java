/*
 * Answers GetWechatMsgPushSwitchRequest through getRelateRequestClass; body carries a single int,
 * is_push_msg.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.push.GetWechatMsgPushSwitchRequest;

public class GetWechatMsgPushSwitchResponse extends BaseResponse {
    public Body body;

    public class Body {
        /**
         * This is a primitive int, so it reads 0 when it is never set.
         */
        public int is_push_msg;
    }

    @Override
    public Class<GetWechatMsgPushSwitchRequest> getRelateRequestClass() {
        return GetWechatMsgPushSwitchRequest.class;
    }
}
