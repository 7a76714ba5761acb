/*
 * Wraps the response to a set-switch call without taking any data from it, so only what the base
 * result keeps is available.
 */
package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.SetMsgTypePushSwitchResponse;

public class SetMsgTypePushSwitchResult extends PlatformApiResult<SetMsgTypePushSwitchResponse> {

    public SetMsgTypePushSwitchResult(SetMsgTypePushSwitchResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetMsgTypePushSwitchResponse response) {

    }

}
