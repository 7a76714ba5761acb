package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetAlarmRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetAlarm extends BaseCmd<SetAlarmRequest, BaseCmdResponse> {
    public SetAlarm() {

    }

    /**
     * Implemented in native code; sends SetAlarmRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetAlarmRequest request,
                           BaseCmdResponse response);
}
