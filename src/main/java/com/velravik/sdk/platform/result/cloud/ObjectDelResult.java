package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.ObjectDelResponse;

public class ObjectDelResult extends PlatformApiResult<ObjectDelResponse> {

    public ObjectDelResult(ObjectDelResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(ObjectDelResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
