package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The auto mode range of a thermostat as last reported.
 */
public class ObtainAutoModeTemperatureResult extends IotReportCmdResult {

    public ObtainAutoModeTemperatureResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * Lower bound.
     */
    public double getMinTemperature() {
        return params().doubleAt(0);
    }

    /**
     * Upper bound.
     */
    public double getMaxTemperature() {
        return params().doubleAt(1);
    }
}
