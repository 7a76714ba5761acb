package com.velravik.sdk.iotdevice.func.sylph.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The temperature an air sensor last reported.
 */
public class ObtainTemperatureResult extends IotReportCmdResult {

    public ObtainTemperatureResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * Temperature in degrees Celsius.
     */
    public double getTemperature() {
        return params().doubleAt(0);
    }
}
