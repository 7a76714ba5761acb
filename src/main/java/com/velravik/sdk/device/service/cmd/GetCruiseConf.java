/*
 * Pairs a GetCruiseConfRequest with a GetCruiseConfResponse, so the reply can hold data beyond the
 * result code that call returns.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetCruiseConfRequest;
import com.velravik.sdk.device.service.response.GetCruiseConfResponse;

public class GetCruiseConf extends BaseCmd<GetCruiseConfRequest, GetCruiseConfResponse> {
    /**
     * Holds no fields; the caller reads the reply from the response object it passed to call once
     * call returns.
     */
    public GetCruiseConf() {

    }

    /**
     * Implemented in native code; sends GetCruiseConfRequest to the device and fills GetCruiseConfResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetCruiseConfRequest request,
                           GetCruiseConfResponse response);
}
