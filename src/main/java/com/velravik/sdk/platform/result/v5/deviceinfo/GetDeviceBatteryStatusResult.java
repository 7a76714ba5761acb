package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;

public class GetDeviceBatteryStatusResult extends PlatformApiResult<BaseResponse> {

    public GetDeviceBatteryStatusResult(BaseResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BaseResponse response) {

    }
}
