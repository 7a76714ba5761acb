package com.velravik.sdk.platform.result.cloud;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.cloud.UserDeviceGetRecordInfoResponse;

public class GetCloudRecordPlayInfoResult extends PlatformApiResult<UserDeviceGetRecordInfoResponse> {

    public GetCloudRecordPlayInfoResult(UserDeviceGetRecordInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(UserDeviceGetRecordInfoResponse response) {
        if (response == null || response.body == null) {
            return;
        }
    }
}
