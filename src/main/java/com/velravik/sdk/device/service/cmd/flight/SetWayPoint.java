/*
 * Passes a SetWayPointRequest and the device info to a native call that fills a shared
 * BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd.flight;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetWayPointRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Only call is overridden, and it has no Java body.
 */
public class SetWayPoint extends BaseCmd<SetWayPointRequest, BaseCmdResponse> {
    /**
     * Does nothing; no fields exist.
     */
    public SetWayPoint() {

    }

    /**
     * Implemented in native code; sends SetWayPointRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetWayPointRequest request,
                           BaseCmdResponse response);
}
