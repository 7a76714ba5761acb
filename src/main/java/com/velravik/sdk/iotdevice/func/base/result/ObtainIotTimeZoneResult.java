package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The device time zone as last reported.
 */
public class ObtainIotTimeZoneResult extends IotReportCmdResult {

    public ObtainIotTimeZoneResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The time zone value the device keeps.
     */
    public int getTimeZone() {
        return (int) params().longAt(0);
    }
}
