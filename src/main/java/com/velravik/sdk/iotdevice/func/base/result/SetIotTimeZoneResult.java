/*
 * Only types the answer; success, request id and any param1 values come from the IotRunResult
 * methods.
 */
package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * Answer of setting the device time zone.
 */
public class SetIotTimeZoneResult extends IotRunResult {

    public SetIotTimeZoneResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }
}
