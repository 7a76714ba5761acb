/*
 * Wraps the run-command answer to a temperature unit change; it adds no accessors, so callers read
 * it through IotRunResult.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the temperature unit.
 */
public class ControlTemperatureUnitResult extends IotRunResult {

    public ControlTemperatureUnitResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
