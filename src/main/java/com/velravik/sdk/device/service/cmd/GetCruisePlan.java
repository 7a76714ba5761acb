/*
 * Pairs a GetCruisePlanRequest with a GetCruisePlanResponse, so the reply can hold data beyond the
 * result code that call returns.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetCruisePlanRequest;
import com.velravik.sdk.device.service.response.GetCruisePlanResponse;

public class GetCruisePlan extends BaseCmd<GetCruisePlanRequest, GetCruisePlanResponse> {
    /**
     * Holds no fields; the caller reads the reply from the response object it passed to call once
     * call returns.
     */
    public GetCruisePlan() {

    }

    /**
     * Implemented in native code; sends GetCruisePlanRequest to the device and fills GetCruisePlanResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetCruisePlanRequest request,
                           GetCruisePlanResponse response);
}
