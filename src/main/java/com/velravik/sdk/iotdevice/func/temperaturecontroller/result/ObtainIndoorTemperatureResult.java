/*
 * Wraps a device report result and reads the measured room temperature from it.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The room temperature a thermostat last measured.
 */
public class ObtainIndoorTemperatureResult extends IotReportCmdResult {

    public ObtainIndoorTemperatureResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * Room temperature.
     */
    public double getIndoorTemperature() {
        // Read as the double at index 0, the first double parameter of the report; no other
        // parameter is used.
        return params().doubleAt(0);
    }
}
