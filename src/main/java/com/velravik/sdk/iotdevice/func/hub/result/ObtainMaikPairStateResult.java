package com.velravik.sdk.iotdevice.func.hub.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.hub.MakePairState;

/**
 * The pairing state of a hub as last reported.
 */
public class ObtainMaikPairStateResult extends IotReportCmdResult {

    public ObtainMaikPairStateResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The pairing state, null for an unknown value.
     */
    public MakePairState getMakePairState() {
        return MakePairState.valueOf(params().longAt(0));
    }
}
