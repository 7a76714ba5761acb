/*
 * Pairs SetFloodLightPlanRequest with BaseCmdResponse through BaseCmd, and hands every call to its
 * native implementation.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetFloodLightPlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The type arguments fix call to this request with the shared base response.
 */
public class SetFloodLightPlan extends BaseCmd<SetFloodLightPlanRequest, BaseCmdResponse> {
    /**
     * Empty; nothing beyond the BaseCmd constructor runs.
     */
    public SetFloodLightPlan() {

    }

    /**
     * Implemented in native code; sends SetFloodLightPlanRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetFloodLightPlanRequest request,
                           BaseCmdResponse response);
}
