/*
 * Wraps the run-command answer to a mode change and adds no accessors, so callers read it through
 * IotRunResult.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the thermostat mode.
 */
public class ControlModeResult extends IotRunResult {

    public ControlModeResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
