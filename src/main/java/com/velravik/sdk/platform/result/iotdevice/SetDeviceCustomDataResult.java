package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.SetDeviceCustomDataResponse;

public class SetDeviceCustomDataResult extends PlatformApiResult<SetDeviceCustomDataResponse> {

    public SetDeviceCustomDataResult(SetDeviceCustomDataResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(SetDeviceCustomDataResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
