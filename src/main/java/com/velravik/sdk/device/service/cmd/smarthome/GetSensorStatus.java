/*
 * Pairs GetSensorStatusRequest with GetSensorStatusResponse under BaseCmd; the caller creates the
 * response and the native call fills that same object.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetSensorStatusRequest;
import com.velravik.sdk.device.service.response.GetSensorStatusResponse;

public class GetSensorStatus extends BaseCmd<GetSensorStatusRequest, GetSensorStatusResponse> {
    /**
     * No fields are declared here, so nothing carries over from one call to the next.
     */
    public GetSensorStatus() {

    }

    /**
     * Implemented in native code; sends GetSensorStatusRequest to the device and fills GetSensorStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetSensorStatusRequest request,
                           GetSensorStatusResponse response);
}
