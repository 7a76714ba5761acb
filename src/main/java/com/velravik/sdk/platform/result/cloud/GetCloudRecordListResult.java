package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.UserDeviceRecordListResponse;

public class GetCloudRecordListResult extends PlatformApiResult<UserDeviceRecordListResponse> {

    public GetCloudRecordListResult(UserDeviceRecordListResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceRecordListResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
