package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;

public class SetSleepStatusResult extends PlatformApiResult<BaseResponse> {

    public SetSleepStatusResult(BaseResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BaseResponse response) {

    }
}
