package com.velravik.sdk.platform.result.push;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.push.SelectPushPlatformResponse;

public class SelectPushPlatformResult extends PlatformApiResult<SelectPushPlatformResponse> {

    public SelectPushPlatformResult(SelectPushPlatformResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SelectPushPlatformResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
