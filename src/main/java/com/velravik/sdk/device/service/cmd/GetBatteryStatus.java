/*
 * Pairs a GetBatteryStatusRequest with a GetBatteryStatusResponse, so the reply can hold data
 * beyond the result code that call returns.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetBatteryStatusRequest;
import com.velravik.sdk.device.service.response.GetBatteryStatusResponse;

public class GetBatteryStatus extends BaseCmd<GetBatteryStatusRequest, GetBatteryStatusResponse> {
    /**
     * Holds no fields; the caller reads the reply from the response object it passed to call once
     * call returns.
     */
    public GetBatteryStatus() {

    }

    /**
     * Implemented in native code; sends GetBatteryStatusRequest to the device and fills GetBatteryStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetBatteryStatusRequest request,
                           GetBatteryStatusResponse response);
}
