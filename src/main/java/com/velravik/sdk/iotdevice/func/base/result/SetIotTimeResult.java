/*
 * Declares only its constructor; whether the clock was set is read through IotRunResult's
 * isSuccess and request id.
 */
package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the device clock.
 */
public class SetIotTimeResult extends IotRunResult {

    public SetIotTimeResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
