/*
 * Wraps the sensor-renaming command for BaseCmd; the result arrives only through the generic
 * BaseCmdResponse and the int the native call returns.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetSensorNameRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class SetSensorName extends BaseCmd<SetSensorNameRequest, BaseCmdResponse> {
    /**
     * Declares no fields, so every call works only from its arguments.
     */
    public SetSensorName() {

    }

    /**
     * Implemented in native code; sends SetSensorNameRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetSensorNameRequest request,
                           BaseCmdResponse response);
}
