package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the auto mode range of a thermostat.
 */
public class ControlAutoModeTemperatureResult extends IotRunResult {

    public ControlAutoModeTemperatureResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
