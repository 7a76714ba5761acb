package com.velravik.sdk.platform.result.v5.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.push.SetPushDurationResponse;

public class SetPushDurationResult extends PlatformApiResult<SetPushDurationResponse> {

    public SetPushDurationResult(SetPushDurationResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetPushDurationResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
