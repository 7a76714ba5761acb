/*
 * Answers SetSleepStatusRequest, which getRelateRequestClass names, with a body of the inner Body
 * class, which declares no fields.
 */
package com.velravik.sdk.platform.response.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.v5.deviceinfo.SetSleepStatusRequest;

public class SetSleepStatusResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<SetSleepStatusRequest> getRelateRequestClass() {
        return SetSleepStatusRequest.class;
    }
}
