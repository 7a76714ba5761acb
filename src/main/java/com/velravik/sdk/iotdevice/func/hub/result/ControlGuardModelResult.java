package com.velravik.sdk.iotdevice.func.hub.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the guard mode of a hub.
 */
public class ControlGuardModelResult extends IotRunResult {

    public ControlGuardModelResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
