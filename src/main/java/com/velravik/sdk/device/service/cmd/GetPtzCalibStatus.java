/*
 * Stateless command that asks for the PTZ calibration status by handing CmdDeviceInfo, a
 * GetPtzCalibStatusRequest and a GetPtzCalibStatusResponse to native code, which returns an int.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetPtzCalibStatusRequest;
import com.velravik.sdk.device.service.response.GetPtzCalibStatusResponse;

public class GetPtzCalibStatus extends BaseCmd<GetPtzCalibStatusRequest, GetPtzCalibStatusResponse> {
    public GetPtzCalibStatus() {

    }

    /**
     * Implemented natively, so the JNI library must be loaded before this is invoked.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetPtzCalibStatusRequest request,
                           GetPtzCalibStatusResponse response);
}
