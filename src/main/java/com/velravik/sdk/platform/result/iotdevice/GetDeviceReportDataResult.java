package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.GetDeviceReportDataResponse;

public class GetDeviceReportDataResult extends PlatformApiResult<GetDeviceReportDataResponse> {

    public GetDeviceReportDataResult(GetDeviceReportDataResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetDeviceReportDataResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
