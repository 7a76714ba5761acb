/*
 * Exposes the push switch map from the response body, which maps string keys to integer values.
 */
package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.GetMsgTypePushSwitchResponse;

import java.util.Map;

public class GetMsgTypePushSwitchResult extends PlatformApiResult<GetMsgTypePushSwitchResponse> {
    Map<String, Integer> typeSwitchMap;

    public GetMsgTypePushSwitchResult(GetMsgTypePushSwitchResponse response) {
        super(response);
        createBy(response);
    }

    public Map<String, Integer> getTypeSwitchMap() {
        return  typeSwitchMap;
    }

    @Override
    public void createBy(GetMsgTypePushSwitchResponse response) {
        // The field points at the response's own map object, so an edit made through either
        // reference is seen through both.
        typeSwitchMap = response.body.push_switch;

    }

}
