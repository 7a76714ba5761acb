package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.SetDeviceVisitPointResponse;

public class SetDeviceVisitPointResult extends PlatformApiResult<SetDeviceVisitPointResponse> {

    public SetDeviceVisitPointResult(SetDeviceVisitPointResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetDeviceVisitPointResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
