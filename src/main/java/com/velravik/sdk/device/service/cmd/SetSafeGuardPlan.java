/*
 * A command whose only method, call, is native and takes a CmdDeviceInfo, a
 * SetSafeGuardPlanRequest and a BaseCmdResponse to populate.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The int result of call comes straight from native code.
 */
public class SetSafeGuardPlan extends BaseCmd<SetSafeGuardPlanRequest, BaseCmdResponse> {
    /**
     * No state to set up.
     */
    public SetSafeGuardPlan() {

    }

    /**
     * Implemented in native code; sends SetSafeGuardPlanRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetSafeGuardPlanRequest request,
                           BaseCmdResponse response);
}
