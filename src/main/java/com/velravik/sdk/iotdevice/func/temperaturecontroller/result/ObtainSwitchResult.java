package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.Switch;

/**
 * The thermostat power state as last reported.
 */
public class ObtainSwitchResult extends IotReportCmdResult {

    public ObtainSwitchResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * On or off, null for an unknown value.
     */
    public Switch getSwitch() {
        return Switch.valueOf(params().longAt(0));
    }
}
