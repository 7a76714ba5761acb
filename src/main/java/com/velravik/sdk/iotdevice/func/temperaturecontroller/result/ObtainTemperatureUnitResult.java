package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.TemperatureUnit;

/**
 * The temperature unit of a thermostat as last reported.
 */
public class ObtainTemperatureUnitResult extends IotReportCmdResult {

    public ObtainTemperatureUnitResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The unit, null for an unknown value.
     */
    public TemperatureUnit getTemperatureUnit() {
        return TemperatureUnit.valueOf(params().longAt(0));
    }
}
