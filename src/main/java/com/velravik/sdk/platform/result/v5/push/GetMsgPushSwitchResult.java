/*
 * Turns a push-switch response into two booleans, each true only when its body field equals 1. A
 * null response or body leaves both false.
 */
package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.GetMsgPushSwitchResponse;

public class GetMsgPushSwitchResult extends PlatformApiResult<GetMsgPushSwitchResponse> {

    boolean pushMsg;
    boolean setMsg;

    /**
     * createBy runs here in the constructor, so the getters are ready as soon as the object
     * exists.
     */
    public GetMsgPushSwitchResult(GetMsgPushSwitchResponse response) {
        super(response);
        createBy(response);
    }

    public boolean isPushMsg() {
        return pushMsg;
    }

    public boolean isSetMsg() {
        return setMsg;
    }

    @Override
    public void createBy(GetMsgPushSwitchResponse response) {
        if (response != null) {
            GetMsgPushSwitchResponse.Body body = response.body;
            if (body != null) {
                // Example: is_push_msg of 1 gives true, while 0, 2 or any other value gives false.
                pushMsg = body.is_push_msg == 1;
                setMsg = response.body.is_set == 1;
            }
        }
    }

}
