/*
 * Pairs GetRecordPlanRequest with GetRecordPlanResponse through BaseCmd, and leaves the entire
 * exchange to the native call.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetRecordPlanRequest;
import com.velravik.sdk.device.service.response.GetRecordPlanResponse;

/**
 * The type arguments fix call to this exact request and response pair.
 */
public class GetRecordPlan extends BaseCmd<GetRecordPlanRequest, GetRecordPlanResponse> {
    /**
     * Empty; nothing beyond the BaseCmd constructor runs.
     */
    public GetRecordPlan() {

    }

    /**
     * Implemented in native code; sends GetRecordPlanRequest to the device and fills GetRecordPlanResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetRecordPlanRequest request,
                           GetRecordPlanResponse response);
}
