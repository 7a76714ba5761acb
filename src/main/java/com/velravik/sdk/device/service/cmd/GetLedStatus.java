/*
 * Ties GetLedStatusRequest to GetLedStatusResponse through BaseCmd. The int returned by call is
 * produced entirely in native code.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetLedStatusRequest;
import com.velravik.sdk.device.service.response.GetLedStatusResponse;

/**
 * The type arguments make the compiler reject mismatched request or response objects.
 */
public class GetLedStatus extends BaseCmd<GetLedStatusRequest, GetLedStatusResponse> {
    /**
     * Empty; only the implicit super call runs.
     */
    public GetLedStatus() {

    }

    /**
     * Implemented in native code; sends GetLedStatusRequest to the device and fills GetLedStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetLedStatusRequest request,
                           GetLedStatusResponse response);
}
