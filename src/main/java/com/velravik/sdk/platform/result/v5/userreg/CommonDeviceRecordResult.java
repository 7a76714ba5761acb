package com.velravik.sdk.platform.result.v5.userreg;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.userreg.CommonDeviceRecordResponse;

public class CommonDeviceRecordResult extends PlatformApiResult<CommonDeviceRecordResponse> {

    public CommonDeviceRecordResult(CommonDeviceRecordResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(CommonDeviceRecordResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
