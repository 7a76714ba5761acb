package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetIcrRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetIcr extends BaseCmd<SetIcrRequest, BaseCmdResponse> {
    public SetIcr() {

    }

    /**
     * Implemented in native code; sends SetIcrRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetIcrRequest request,
                           BaseCmdResponse response);
}
