package com.velravik.sdk.iotdevice.func.hub.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of removing a sub-device from its hub.
 */
public class DeleteSubDeviceResult extends IotRunResult {

    public DeleteSubDeviceResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
