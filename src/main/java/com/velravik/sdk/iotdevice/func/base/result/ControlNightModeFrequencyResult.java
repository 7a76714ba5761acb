/*
 * Adds nothing to IotRunResult; callers read the request id, success flag and returned whole
 * numbers through the base class.
 */
package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the night mode frequency.
 */
public class ControlNightModeFrequencyResult extends IotRunResult {

    public ControlNightModeFrequencyResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
