package com.velravik.sdk.platform.result.v5.deviceinfo;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.device.GetSpeedMeasurerInfoResponse;

public class GetSpeedMeasurerInfoResult extends PlatformApiResult<GetSpeedMeasurerInfoResponse> {

    public GetSpeedMeasurerInfoResult(GetSpeedMeasurerInfoResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(GetSpeedMeasurerInfoResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
