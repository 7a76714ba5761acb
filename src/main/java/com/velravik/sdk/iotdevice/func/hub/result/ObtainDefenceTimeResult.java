package com.velravik.sdk.iotdevice.func.hub.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.entity.HubDefenceTimeTask;
import java.util.List;

/**
 * The arming windows of a hub as last reported.
 */
public class ObtainDefenceTimeResult extends IotReportCmdResult {

    public ObtainDefenceTimeResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The arming windows the hub holds.
     */
    public List<HubDefenceTimeTask> getTaskList() {
        return HubDefenceTimeTask.listFromBytes(params().allBinParams());
    }
}
