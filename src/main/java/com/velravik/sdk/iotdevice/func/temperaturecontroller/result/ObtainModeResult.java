package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.Mode;

/**
 * The thermostat mode as last reported.
 */
public class ObtainModeResult extends IotReportCmdResult {

    public ObtainModeResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The mode, null for an unknown value.
     */
    public Mode getMode() {
        return Mode.valueOf(params().longAt(0));
    }
}
