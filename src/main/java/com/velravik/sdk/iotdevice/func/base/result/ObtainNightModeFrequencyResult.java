/*
 * Wraps a device report read, and takes the frequency from the first whole-number slot (param1) of
 * the reported body.
 */
package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;

/**
 * The night mode frequency as last reported.
 */
public class ObtainNightModeFrequencyResult extends IotReportCmdResult {

    public ObtainNightModeFrequencyResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The frequency value.
     */
    public int getFrequency() {
        // longAt throws when the device reported no first value; the int cast keeps only the low
        // 32 bits.
        return (int) params().longAt(0);
    }
}
