package com.velravik.sdk.platform.result.v5.message;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;

public class UserDeviceClipsListResult extends PlatformApiResult<BaseResponse> {

    public UserDeviceClipsListResult(BaseResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BaseResponse response) {

    }
}
