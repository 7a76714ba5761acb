package com.velravik.sdk.iotdevice.func.hub.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of starting or stopping the pairing of a hub.
 */
public class ControlMakePairStateResult extends IotRunResult {

    public ControlMakePairStateResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
