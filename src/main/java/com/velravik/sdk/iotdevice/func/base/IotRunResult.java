package com.velravik.sdk.iotdevice.func.base;

import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;

import java.util.List;

/**
 * Base of the results of IoT control commands (IotRunCmd): handle() reads what the device answered
 * in the command's parameter slots; subclasses give them their meaning.
 */
public abstract class IotRunResult {

    protected final IotRunCmdResult iotRunCmdResult;
    private IotCmdParams params;

    public IotRunResult(IotRunCmdResult iotRunCmdResult) {
        this.iotRunCmdResult = iotRunCmdResult;
    }

    /**
     * Reads the answer's parameters.
     */
    public void handle() {
        params = IotCmdParams.from(iotRunCmdResult == null ? null : iotRunCmdResult.getOriginResponse());
    }

    /**
     * The answer's parameters, read on first use when handle() has not run.
     */
    protected IotCmdParams params() {
        if (params == null) {
            handle();
        }
        return params;
    }

    public int getRequestId() {
        return iotRunCmdResult == null ? 0 : iotRunCmdResult.getRequestId();
    }

    public boolean isSuccess() {
        return iotRunCmdResult != null && iotRunCmdResult.success();
    }

    public List<Long> getLongParams() {
        return params().longParams;
    }
}
