/*
 * Pairs a DeviceRebootRequest with the plain BaseCmdResponse for the native call, so success or
 * failure is read from the code alone.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.DeviceRebootRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class DeviceReboot extends BaseCmd<DeviceRebootRequest, BaseCmdResponse> {
    /**
     * Holds no fields, so a fresh instance needs no setup before call runs.
     */
    public DeviceReboot() {

    }

    /**
     * Implemented in native code; sends DeviceRebootRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           DeviceRebootRequest request,
                           BaseCmdResponse response);
}
