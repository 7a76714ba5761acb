/*
 * Sends a SetSecKeyRequest through native code for the given device, reporting into a
 * BaseCmdResponse and an int result.
 */
package com.velravik.sdk.device.service.cmd.liyun;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.SetSecKeyRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Uses the shared response type, unlike GetSecKey.
 */
public class SetSecKey extends BaseCmd<SetSecKeyRequest, BaseCmdResponse> {
    /**
     * No state.
     */
    public SetSecKey() {

    }

    /**
     * Implemented in native code; sends SetSecKeyRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           SetSecKeyRequest request,
                           BaseCmdResponse response);
}
