package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.UserDeviceGetRecordInfoRequest;

public class UserDeviceGetRecordInfoResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserDeviceGetRecordInfoRequest> getRelateRequestClass() {
        return UserDeviceGetRecordInfoRequest.class;
    }
}
