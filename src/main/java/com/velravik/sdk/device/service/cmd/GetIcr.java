package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetIcrRequest;
import com.velravik.sdk.device.service.response.GetIcrResponse;

public class GetIcr extends BaseCmd<GetIcrRequest, GetIcrResponse> {
    public GetIcr() {

    }

    /**
     * Implemented in native code; sends GetIcrRequest to the device and fills GetIcrResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetIcrRequest request,
                           GetIcrResponse response);
}
