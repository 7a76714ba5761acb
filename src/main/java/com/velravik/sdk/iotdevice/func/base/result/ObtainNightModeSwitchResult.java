package com.velravik.sdk.iotdevice.func.base.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.base.constants.NightModeSwitch;

/**
 * The night mode as last reported.
 */
public class ObtainNightModeSwitchResult extends IotReportCmdResult {

    public ObtainNightModeSwitchResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The night mode, null for a value this app does not know.
     */
    public NightModeSwitch getNightModeSwitch() {
        return NightModeSwitch.valueOf(params().longAt(0));
    }
}
