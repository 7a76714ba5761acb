/*
 * Device extend data for a hub that holds its list of defence time tasks.
 */
package com.velravik.sdk.platform.entity.device.extend;

import com.velravik.sdk.iotdevice.func.entity.HubDefenceTimeTask;
import com.velravik.sdk.platform.entity.device.DeviceExtendData;
import java.util.List;

public class HubExtendData extends DeviceExtendData {
    private List<HubDefenceTimeTask> timeTasks;

    /**
     * Stores the list reference that is passed in, so changes the caller makes later show here.
     */
    public void setTimeTasks(List<HubDefenceTimeTask> timeTasks) {
        this.timeTasks = timeTasks;
    }
}
