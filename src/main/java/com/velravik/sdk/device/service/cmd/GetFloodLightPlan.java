/*
 * Connects GetFloodLightPlanRequest and GetFloodLightPlanResponse through BaseCmd, and hands every
 * call to its native implementation without doing any Java-side work.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetFloodLightPlanRequest;
import com.velravik.sdk.device.service.response.GetFloodLightPlanResponse;

/**
 * The generic arguments bind call to this request and response pair only.
 */
public class GetFloodLightPlan extends BaseCmd<GetFloodLightPlanRequest, GetFloodLightPlanResponse> {
    /**
     * Empty; this class adds no fields to set up.
     */
    public GetFloodLightPlan() {

    }

    /**
     * Implemented in native code; sends GetFloodLightPlanRequest to the device and fills GetFloodLightPlanResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetFloodLightPlanRequest request,
                           GetFloodLightPlanResponse response);
}
