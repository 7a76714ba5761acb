package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of switching the thermostat on or off.
 */
public class ControlSwitchResult extends IotRunResult {

    public ControlSwitchResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
