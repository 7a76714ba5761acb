package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The target temperature of a thermostat as last reported.
 */
public class ObtainTemperatureResult extends IotReportCmdResult {

    public ObtainTemperatureResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * Target temperature.
     */
    public double getTemperature() {
        return params().doubleAt(0);
    }
}
