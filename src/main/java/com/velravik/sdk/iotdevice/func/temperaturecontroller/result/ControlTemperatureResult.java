/*
 * Wraps the run-command answer to a target temperature change; it adds no accessors, so callers
 * read it through IotRunResult.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the target temperature.
 */
public class ControlTemperatureResult extends IotRunResult {

    public ControlTemperatureResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
