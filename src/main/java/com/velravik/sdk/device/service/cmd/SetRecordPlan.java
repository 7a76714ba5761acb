/*
 * Routes a SetRecordPlanRequest for one device through a native call that fills a BaseCmdResponse
 * and returns an int.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetRecordPlanRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The type parameters pin call to SetRecordPlanRequest and BaseCmdResponse.
 */
public class SetRecordPlan extends BaseCmd<SetRecordPlanRequest, BaseCmdResponse> {
    /**
     * Empty constructor; nothing is configured before call.
     */
    public SetRecordPlan() {

    }

    /**
     * Implemented in native code; sends SetRecordPlanRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetRecordPlanRequest request,
                           BaseCmdResponse response);
}
