/*
 * Binds GetPowerFreqRequest and GetPowerFreqResponse to BaseCmd. The Java class holds no state,
 * and the int from call comes from native code.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetPowerFreqRequest;
import com.velravik.sdk.device.service.response.GetPowerFreqResponse;

/**
 * The type arguments restrict call to this one request and response pair.
 */
public class GetPowerFreq extends BaseCmd<GetPowerFreqRequest, GetPowerFreqResponse> {
    /**
     * Empty; only the BaseCmd constructor runs.
     */
    public GetPowerFreq() {

    }

    /**
     * Implemented in native code; sends GetPowerFreqRequest to the device and fills GetPowerFreqResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetPowerFreqRequest request,
                           GetPowerFreqResponse response);
}
