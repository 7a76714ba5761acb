/*
 * Declares a command whose only logic, the native call, takes a CmdDeviceInfo and a
 * StopPlayRecordRequest and fills a BaseCmdResponse.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.StopPlayRecordRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The type arguments make call a compile-checked override.
 */
public class StopPlayRecord extends BaseCmd<StopPlayRecordRequest, BaseCmdResponse> {
    /**
     * No state; constructing it does nothing.
     */
    public StopPlayRecord() {

    }

    /**
     * Implemented in native code; sends StopPlayRecordRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           StopPlayRecordRequest request,
                           BaseCmdResponse response);
}
