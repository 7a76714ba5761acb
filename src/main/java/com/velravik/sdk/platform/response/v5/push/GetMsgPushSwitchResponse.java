/*
 * Holds the reply paired with GetMsgPushSwitchRequest, whose body carries the account's two push
 * switch flags; getRelateRequestClass returns that request class so the pair stays linked.
 */
package com.velravik.sdk.platform.response.v5.push;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.push.GetMsgPushSwitchRequest;

public class GetMsgPushSwitchResponse extends BaseResponse {

    public Body body;

    @Override
    public Class<GetMsgPushSwitchRequest> getRelateRequestClass() {
        return GetMsgPushSwitchRequest.class;
    }

    public class Body {

        /**
         * 是否收取App的消息推送
         * 1：收取
         * 0：不收取
         */
        public int is_push_msg;

        /**
         * 是否允许远程设置
         * 1：允许
         * 0：不允许
         */
        public int is_set;
    }
}
