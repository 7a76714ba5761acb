/*
 * Pairs a CreateConnRequest with the plain BaseCmdResponse for the native call, so the reply
 * carries only a result code.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.CreateConnRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class CreateConn extends BaseCmd<CreateConnRequest, BaseCmdResponse> {
    /**
     * Holds no fields, so a fresh instance needs no setup before call runs.
     */
    public CreateConn() {

    }

    /**
     * Implemented in native code; sends CreateConnRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           CreateConnRequest request,
                           BaseCmdResponse response);
}
