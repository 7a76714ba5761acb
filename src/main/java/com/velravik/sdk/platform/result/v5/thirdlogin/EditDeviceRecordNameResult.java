package com.velravik.sdk.platform.result.v5.thirdlogin;

import com.velravik.sdk.platform.base.PlatformApiResult;
import com.velravik.sdk.platform.response.v5.thirdlogin.EditDeviceRecordNameResponse;

public class EditDeviceRecordNameResult extends PlatformApiResult<EditDeviceRecordNameResponse> {

    public EditDeviceRecordNameResult(EditDeviceRecordNameResponse response) {
        super(response);
        createBy(response);
    }

    @Override
    public void createBy(EditDeviceRecordNameResponse response) {
        // Callers read only the code and request id that PlatformApiResult keeps.
    }
}
