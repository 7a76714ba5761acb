/*
 * A plain IotRunResult subtype; success, request id and returned param1 values are read through
 * the inherited methods.
 */
package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the night mode hours.
 */
public class ControlNightModeTimeResult extends IotRunResult {

    public ControlNightModeTimeResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
