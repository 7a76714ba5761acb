/*
 * Carries no fields of its own; the outcome, request id and any param1 values come from
 * IotRunResult.
 */
package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of switching the night mode.
 */
public class ControlNightModeSwitchResult extends IotRunResult {

    public ControlNightModeSwitchResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
