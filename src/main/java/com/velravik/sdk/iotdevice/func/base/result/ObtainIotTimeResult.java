package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The device clock as last reported.
 */
public class ObtainIotTimeResult extends IotReportCmdResult {

    public ObtainIotTimeResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The device time (seconds).
     */
    public long getTime() {
        return params().longAt(0);
    }
}
