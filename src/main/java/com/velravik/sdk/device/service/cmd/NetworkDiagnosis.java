/*
 * Binds NetworkDiagnosisRequest to the generic BaseCmdResponse under BaseCmd, so no typed response
 * class exists; native code does the work.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.NetworkDiagnosisRequest;
import com.velravik.sdk.device.service.BaseCmdResponse;

/**
 * Using BaseCmdResponse lets call take any BaseCmdResponse instance as its output.
 */
public class NetworkDiagnosis extends BaseCmd<NetworkDiagnosisRequest, BaseCmdResponse> {
    /**
     * Empty; this class declares no fields.
     */
    public NetworkDiagnosis() {

    }

    /**
     * Implemented in native code; sends NetworkDiagnosisRequest to the device and fills BaseCmdResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           NetworkDiagnosisRequest request,
                           BaseCmdResponse response);
}
