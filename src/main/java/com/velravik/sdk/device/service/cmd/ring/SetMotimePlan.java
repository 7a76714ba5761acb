/*
 * Sends a SetMotimePlanRequest through native code for the given device, filling a shared
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd.ring;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetMotimePlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The type arguments make call a compile-checked override.
 */
public class SetMotimePlan extends BaseCmd<SetMotimePlanRequest, BaseCmdResponse> {
    /**
     * Empty; no fields.
     */
    public SetMotimePlan() {

    }

    /**
     * Implemented in native code; sends SetMotimePlanRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetMotimePlanRequest request,
                           BaseCmdResponse response);
}
