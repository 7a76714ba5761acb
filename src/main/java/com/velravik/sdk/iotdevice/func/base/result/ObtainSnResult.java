package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

/**
 * The serial number the device answers with.
 */
public class ObtainSnResult extends IotRunResult {

    public ObtainSnResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }

    /**
     * The serial number, null when the device gave none.
     */
    public String getSn() {
        return params().stringAt(0);
    }
}
