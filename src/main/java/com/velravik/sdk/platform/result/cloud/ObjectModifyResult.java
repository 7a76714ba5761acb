package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.ObjectModifyResponse;

public class ObjectModifyResult extends PlatformApiResult<ObjectModifyResponse> {

    public ObjectModifyResult(ObjectModifyResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(ObjectModifyResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
