/*
 * Wraps the run-command answer to a fan speed change, adding no accessors, so callers read it
 * through IotRunResult.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the fan speed.
 */
public class ControlWindSpeedResult extends IotRunResult {

    public ControlWindSpeedResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
