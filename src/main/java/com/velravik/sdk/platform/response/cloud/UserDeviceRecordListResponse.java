package com.velravik.sdk.platform.response.cloud;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.request.cloud.UserDeviceRecordListRequest;

public class UserDeviceRecordListResponse extends BaseResponse {
    public Body body;

    public class Body {
    }

    @Override
    public Class<UserDeviceRecordListRequest> getRelateRequestClass() {
        return UserDeviceRecordListRequest.class;
    }
}
