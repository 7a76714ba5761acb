/*
 * Pairs a GetBaseInfoRequest with a GetBaseInfoResponse, so the reply can hold data beyond the
 * result code.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetBaseInfoRequest;
import com.velravik.sdk.device.service.response.GetBaseInfoResponse;

public class GetBaseInfo extends BaseCmd<GetBaseInfoRequest, GetBaseInfoResponse> {
    /**
     * Holds no fields; the caller reads the reply from the response object it passed to call once
     * call returns.
     */
    public GetBaseInfo() {

    }

    /**
     * Implemented in native code; sends GetBaseInfoRequest to the device and fills GetBaseInfoResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetBaseInfoRequest request,
                           GetBaseInfoResponse response);
}
