package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting standard or daylight saving time.
 */
public class ControlTimeSeasonResult extends IotRunResult {

    public ControlTimeSeasonResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
