/*
 * Stateless command that starts PTZ calibration through a native call, taking a
 * TriggerPtzCalibRequest and typing its response as the generic BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.device.service.request.TriggerPtzCalibRequest;

public class TriggerPtzCalib extends BaseCmd<TriggerPtzCalibRequest, BaseCmdResponse> {
    public TriggerPtzCalib() {

    }

    /**
     * Implemented through JNI; it needs the native library loaded beforehand.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           TriggerPtzCalibRequest request,
                           BaseCmdResponse response);
}
