/*
 * A command whose single operation, call, is a native method taking a CmdDeviceInfo, a
 * SetMotionTrackStatusRequest and a BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetMotionTrackStatusRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Uses the shared BaseCmdResponse rather than a command-specific response type.
 */
public class SetMotionTrackStatus extends BaseCmd<SetMotionTrackStatusRequest, BaseCmdResponse> {
    /**
     * Nothing to initialise; the class has no fields.
     */
    public SetMotionTrackStatus() {

    }

    /**
     * Implemented in native code; sends SetMotionTrackStatusRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetMotionTrackStatusRequest request,
                           BaseCmdResponse response);
}
