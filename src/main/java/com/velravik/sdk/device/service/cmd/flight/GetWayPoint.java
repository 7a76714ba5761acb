/*
 * Declares a command whose native call takes a CmdDeviceInfo and a GetWayPointRequest and writes
 * into a GetWayPointResponse.
 */
package com.velravik.sdk.device.service.cmd.flight;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetWayPointRequest;
import com.velravik.sdk.device.service.response.GetWayPointResponse;

/**
 * Compared with SetWayPoint, the response here is a dedicated type instead of BaseCmdResponse.
 */
public class GetWayPoint extends BaseCmd<GetWayPointRequest, GetWayPointResponse> {
    /**
     * No setup.
     */
    public GetWayPoint() {

    }

    /**
     * Implemented in native code; sends GetWayPointRequest to the device and fills GetWayPointResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetWayPointRequest request,
                           GetWayPointResponse response);
}
