package com.velravik.sdk.iotdevice.func.hub.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;
import com.velravik.sdk.iotdevice.func.entity.HubDefenceTimeTask;
import java.util.List;

/**
 * Answer of setting the arming windows of a hub.
 */
public class ControlDenfenceTimeResult extends IotRunResult {

    public ControlDenfenceTimeResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }

    /**
     * The arming windows the hub holds.
     */
    public List<HubDefenceTimeTask> getTaskList() {
        return HubDefenceTimeTask.listFromBytes(params().allBinParams());
    }
}
