/*
 * Pairs the bare BaseCmdRequest with a GetConnecitonInfoResponse, so the call takes no
 * command-specific input beyond the device info.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.BaseCmdRequest;
import com.velravik.sdk.device.service.response.GetConnecitonInfoResponse;

public class GetConnectionInfo extends BaseCmd<BaseCmdRequest, GetConnecitonInfoResponse> {
    /**
     * Holds no fields; the caller reads the reply from the response object it passed to call once
     * call returns.
     */
    public GetConnectionInfo() {

    }

    /**
     * Implemented in native code; sends BaseCmdRequest to the device and fills GetConnecitonInfoResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           BaseCmdRequest request,
                           GetConnecitonInfoResponse response);
}
