/*
 * Reads a single WeChat push switch from the response, true only when is_push_msg equals 1.
 */
package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.GetWechatMsgPushSwitchResponse;

public class GetWechatMsgPushSwitchResult extends PlatformApiResult<GetWechatMsgPushSwitchResponse> {

    boolean pushMsg;

    public GetWechatMsgPushSwitchResult(GetWechatMsgPushSwitchResponse response) {
        super(response);
        createBy(response);
    }

    public boolean isPushMsg() {
        return pushMsg;
    }

    @Override
    public void createBy(GetWechatMsgPushSwitchResponse response) {
        if (response != null) {
            GetWechatMsgPushSwitchResponse.Body body = response.body;
            if (body != null) {
                // A null response or body skips this line and leaves pushMsg false. Example: 1
                // gives true and 0 gives false.
                pushMsg = body.is_push_msg == 1;
            }
        }
    }

}
