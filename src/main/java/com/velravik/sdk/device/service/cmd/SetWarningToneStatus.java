/*
 * Declares a native command call that receives a CmdDeviceInfo and a SetWarningToneStatusRequest
 * and writes into a shared BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetWarningToneStatusRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * A missing native implementation surfaces as UnsatisfiedLinkError at the first call, not at
 * construction.
 */
public class SetWarningToneStatus extends BaseCmd<SetWarningToneStatusRequest, BaseCmdResponse> {
    /**
     * Does nothing.
     */
    public SetWarningToneStatus() {

    }

    /**
     * Implemented in native code; sends SetWarningToneStatusRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetWarningToneStatusRequest request,
                           BaseCmdResponse response);
}
