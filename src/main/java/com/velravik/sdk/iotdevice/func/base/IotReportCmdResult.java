package com.velravik.sdk.iotdevice.func.base;

import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

import java.util.List;

/**
 * Base of the results of IoT state reads (GetDeviceReportData): handle() reads the values the
 * device last reported for the command; subclasses give them their meaning.
 */
public abstract class IotReportCmdResult {

    protected final GetDeviceReportDataResult reportDataResult;
    private IotCmdParams params;

    public IotReportCmdResult(GetDeviceReportDataResult reportDataResult) {
        this.reportDataResult = reportDataResult;
    }

    /**
     * Reads the reported values.
     */
    public void handle() {
        params = IotCmdParams.from(reportDataResult == null ? null : reportDataResult.getOriginResponse());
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
        return reportDataResult == null ? 0 : reportDataResult.getRequestId();
    }

    public List<Long> getLongParams() {
        return params().longParams;
    }
}
