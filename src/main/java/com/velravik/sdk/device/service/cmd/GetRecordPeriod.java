/*
 * Ties GetRecordPeriodRequest to GetRecordPeriodResponse under BaseCmd, and hands each call to
 * native code without doing any Java-side work.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetRecordPeriodRequest;
import com.velravik.sdk.device.service.response.GetRecordPeriodResponse;

/**
 * The generic parameters let the compiler reject any other request or response type.
 */
public class GetRecordPeriod extends BaseCmd<GetRecordPeriodRequest, GetRecordPeriodResponse> {
    /**
     * Declares no fields, so construction is only the implicit super call.
     */
    public GetRecordPeriod() {

    }

    /**
     * Implemented in native code; sends GetRecordPeriodRequest to the device and fills GetRecordPeriodResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetRecordPeriodRequest request,
                           GetRecordPeriodResponse response);
}
