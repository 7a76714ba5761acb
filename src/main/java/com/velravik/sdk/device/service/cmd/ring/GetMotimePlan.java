/*
 * Routes a GetMotimePlanRequest for one device through a native call that fills a
 * GetMotimePlanResponse and returns an int.
 */
package com.velravik.sdk.device.service.cmd.ring;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetMotimePlanRequest;
import com.velravik.sdk.device.service.response.GetMotimePlanResponse;

/**
 * The int comes directly from native code.
 */
public class GetMotimePlan extends BaseCmd<GetMotimePlanRequest, GetMotimePlanResponse> {
    /**
     * Holds no state; constructing it does nothing.
     */
    public GetMotimePlan() {

    }

    /**
     * Implemented in native code; sends GetMotimePlanRequest to the device and fills GetMotimePlanResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetMotimePlanRequest request,
                           GetMotimePlanResponse response);
}
