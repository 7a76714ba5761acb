/*
 * Wraps the run-command answer to a scene change; it defines no accessors of its own, leaving
 * reading to IotRunResult.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the thermostat scene.
 */
public class ControlSceneModeResult extends IotRunResult {

    public ControlSceneModeResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
