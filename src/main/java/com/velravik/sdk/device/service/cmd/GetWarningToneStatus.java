/*
 * Connects GetWarningToneStatusRequest with GetWarningToneStatusResponse under BaseCmd. The
 * exchange and its int result come wholly from native code, and the Java class keeps no state
 * between calls.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetWarningToneStatusRequest;
import com.velravik.sdk.device.service.response.GetWarningToneStatusResponse;

/**
 * The type arguments fix the request and response classes that the native signature expects.
 */
public class GetWarningToneStatus extends BaseCmd<GetWarningToneStatusRequest, GetWarningToneStatusResponse> {
    /**
     * Empty; only the implicit super call runs.
     */
    public GetWarningToneStatus() {

    }

    /**
     * Implemented in native code; sends GetWarningToneStatusRequest to the device and fills GetWarningToneStatusResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetWarningToneStatusRequest request,
                           GetWarningToneStatusResponse response);
}
