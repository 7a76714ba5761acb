/*
 * Connects GetNetWorkDiagnosisStatusRequest with GetNetWorkDiagnosisStatusResponse through
 * BaseCmd, and leaves all work to the native call. Keep the parameter types in step with the
 * native side, since JNI binds by exact signature.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetNetWorkDiagnosisStatusRequest;
import com.velravik.sdk.device.service.response.GetNetWorkDiagnosisStatusResponse;

/**
 * The generic arguments name the request and response classes that the native call signature uses.
 */
public class GetNetWorkDiagnosisStatus extends BaseCmd<GetNetWorkDiagnosisStatusRequest, GetNetWorkDiagnosisStatusResponse> {
    /**
     * Empty; nothing runs beyond the implicit super call.
     */
    public GetNetWorkDiagnosisStatus() {

    }

    /**
     * Implemented in native code; sends GetNetWorkDiagnosisStatusRequest to the device and fills GetNetWorkDiagnosisStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetNetWorkDiagnosisStatusRequest request,
                           GetNetWorkDiagnosisStatusResponse response);
}
