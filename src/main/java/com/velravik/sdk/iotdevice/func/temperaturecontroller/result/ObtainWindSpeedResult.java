package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.WindSpeed;

/**
 * The fan speed of a thermostat as last reported.
 */
public class ObtainWindSpeedResult extends IotReportCmdResult {

    public ObtainWindSpeedResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The fan speed, null for an unknown value.
     */
    public WindSpeed getWindSpeed() {
        return WindSpeed.valueOf(params().longAt(0));
    }
}
