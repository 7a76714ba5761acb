package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The night mode hours as last reported.
 */
public class ObtainNightModeTimeResult extends IotReportCmdResult {

    public ObtainNightModeTimeResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * Start of the night mode.
     */
    public int getStartTime() {
        return (int) params().longAt(0);
    }

    /**
     * End of the night mode.
     */
    public int getEndTime() {
        return (int) params().longAt(1);
    }
}
