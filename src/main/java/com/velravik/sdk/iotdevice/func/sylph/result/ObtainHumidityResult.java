package com.velravik.sdk.iotdevice.func.sylph.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The humidity an air sensor last reported.
 */
public class ObtainHumidityResult extends IotReportCmdResult {

    public ObtainHumidityResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * Relative humidity in percent.
     */
    public double getHumidity() {
        return params().doubleAt(0);
    }
}
