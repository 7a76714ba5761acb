package com.velravik.sdk.platform.result.deviceinfo.v4;

import com.velravik.sdk.platform.base.BaseResponse;
import com.velravik.sdk.platform.base.PlatformApiResult;

public class DeviceBaseInfoResultV4 extends PlatformApiResult<BaseResponse> {

    public DeviceBaseInfoResultV4(BaseResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(BaseResponse response) {

    }
}
