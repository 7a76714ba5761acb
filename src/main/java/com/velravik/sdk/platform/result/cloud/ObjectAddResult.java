package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.ObjectAddResponse;

public class ObjectAddResult extends PlatformApiResult<ObjectAddResponse> {

    public ObjectAddResult(ObjectAddResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(ObjectAddResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
