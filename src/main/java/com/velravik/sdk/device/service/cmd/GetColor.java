/*
 * Pairs a GetColorRequest with a GetColorResponse, so the reply can hold data beyond the result
 * code.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetColorRequest;
import com.velravik.sdk.device.service.response.GetColorResponse;

public class GetColor extends BaseCmd<GetColorRequest, GetColorResponse> {
    /**
     * Holds no fields; the caller reads the reply from the response object it passed to call.
     */
    public GetColor() {

    }

    /**
     * Implemented in native code; sends GetColorRequest to the device and fills GetColorResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetColorRequest request,
                           GetColorResponse response);
}
