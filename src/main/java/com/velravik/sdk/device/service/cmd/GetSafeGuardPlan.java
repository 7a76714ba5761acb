/*
 * Binds GetSafeGuardPlanRequest and GetSafeGuardPlanResponse to BaseCmd, with no Java logic; the
 * native implementation produces the int result.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetSafeGuardPlanRequest;
import com.velravik.sdk.device.service.response.GetSafeGuardPlanResponse;

/**
 * The generic arguments restrict call to this request and response pair only.
 */
public class GetSafeGuardPlan extends BaseCmd<GetSafeGuardPlanRequest, GetSafeGuardPlanResponse> {
    /**
     * Empty; the class adds no fields to initialise.
     */
    public GetSafeGuardPlan() {

    }

    /**
     * Implemented in native code; sends GetSafeGuardPlanRequest to the device and fills GetSafeGuardPlanResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetSafeGuardPlanRequest request,
                           GetSafeGuardPlanResponse response);
}
