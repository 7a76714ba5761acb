package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.base.constants.TimeSeason;

/**
 * Standard or daylight saving time as last reported.
 */
public class ObtainTimeSeasonResult extends IotReportCmdResult {

    public ObtainTimeSeasonResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The season, null for an unknown value.
     */
    public TimeSeason getTimeSeason() {
        return TimeSeason.valueOf(params().longAt(0));
    }
}
