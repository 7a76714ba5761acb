/*
 * Ties GetDevStatusRequest to GetDevStatusResponse through BaseCmd, and does its work in the
 * native call rather than in Java.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetDevStatusRequest;
import com.velravik.sdk.device.service.response.GetDevStatusResponse;

/**
 * The generic parameters let the compiler reject any other request or response class passed to
 * call.
 */
public class GetDevStatus extends BaseCmd<GetDevStatusRequest, GetDevStatusResponse> {
    /**
     * Declares no fields, so construction only runs the implicit super call.
     */
    public GetDevStatus() {

    }

    /**
     * Implemented in native code; sends GetDevStatusRequest to the device and fills GetDevStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetDevStatusRequest request,
                           GetDevStatusResponse response);
}
