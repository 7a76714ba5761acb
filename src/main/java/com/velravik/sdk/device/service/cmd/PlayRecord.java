/*
 * Pairs PlayRecordRequest with the shared BaseCmdResponse through BaseCmd, and does all of its
 * work in the native call.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.PlayRecordRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * The second type argument is the generic response base, not a dedicated response class.
 */
public class PlayRecord extends BaseCmd<PlayRecordRequest, BaseCmdResponse> {
    /**
     * Empty; only the implicit super call runs.
     */
    public PlayRecord() {

    }

    /**
     * Implemented in native code; sends PlayRecordRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           PlayRecordRequest request,
                           BaseCmdResponse response);
}
