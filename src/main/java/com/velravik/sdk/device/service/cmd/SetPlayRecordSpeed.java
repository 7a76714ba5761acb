/*
 * A native-backed command: call takes a CmdDeviceInfo plus a SetPlayRecordSpeedRequest, returns an
 * int and fills a caller-allocated BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetPlayRecordSpeedRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The generic arguments are what make the signature of call here a valid override.
 */
public class SetPlayRecordSpeed extends BaseCmd<SetPlayRecordSpeedRequest, BaseCmdResponse> {
    /**
     * Empty; keeps no Java state.
     */
    public SetPlayRecordSpeed() {

    }

    /**
     * Implemented in native code; sends SetPlayRecordSpeedRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetPlayRecordSpeedRequest request,
                           BaseCmdResponse response);
}
