package com.velravik.sdk.platform.result.iotdevice;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.iotdevice.EditInfraredDeviceResponse;

public class EditInfraredDeviceResult extends PlatformApiResult<EditInfraredDeviceResponse> {

    public EditInfraredDeviceResult(EditInfraredDeviceResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(EditInfraredDeviceResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
