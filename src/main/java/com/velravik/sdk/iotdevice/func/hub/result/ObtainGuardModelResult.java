package com.velravik.sdk.iotdevice.func.hub.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.hub.GuardModel;

/**
 * The guard mode of a hub as last reported.
 */
public class ObtainGuardModelResult extends IotReportCmdResult {

    public ObtainGuardModelResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The guard mode, null for an unknown value.
     */
    public GuardModel getGuardModel() {
        return GuardModel.valueOf(params().longAt(0));
    }
}
