/*
 * Pairs a GetAlarmRequest with a GetAlarmResponse, so the reply can hold data beyond the result
 * code.
 */
package com.velravik.sdk.device.service.cmd;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.GetAlarmRequest;
import com.velravik.sdk.device.service.response.GetAlarmResponse;

public class GetAlarm extends BaseCmd<GetAlarmRequest, GetAlarmResponse> {
    /**
     * Holds no fields; the caller reads the reply from the response object it passed to call.
     */
    public GetAlarm() {

    }

    /**
     * Implemented in native code; sends GetAlarmRequest to the device and fills GetAlarmResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           GetAlarmRequest request,
                           GetAlarmResponse response);
}
