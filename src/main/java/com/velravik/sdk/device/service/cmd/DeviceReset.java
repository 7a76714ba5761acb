/*
 * Pairs a DeviceResetRequest with the plain BaseCmdResponse for the native call, so success or
 * failure is read from the code alone.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.DeviceResetRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class DeviceReset extends BaseCmd<DeviceResetRequest, BaseCmdResponse> {
    /**
     * Holds no fields, so a fresh instance needs no setup before call runs.
     */
    public DeviceReset() {

    }

    /**
     * Implemented in native code; sends DeviceResetRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           DeviceResetRequest request,
                           BaseCmdResponse response);
}
