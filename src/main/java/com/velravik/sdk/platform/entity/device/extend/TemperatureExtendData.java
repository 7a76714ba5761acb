/*
 * Device extend data that holds the list of temperature time tasks.
 */
package com.velravik.sdk.platform.entity.device.extend;

import com.velravik.sdk.iotdevice.func.entity.TemperatureTimeTask;
import com.velravik.sdk.platform.entity.device.DeviceExtendData;
import java.util.List;

public class TemperatureExtendData extends DeviceExtendData {
    private List<TemperatureTimeTask> timeTasks;

    public List<TemperatureTimeTask> getTimeTasks() {
        return timeTasks;
    }

    /**
     * Stores the list reference that is passed in, and getTimeTasks returns that same list.
     */
    public void setTimeTasks(List<TemperatureTimeTask> timeTasks) {
        this.timeTasks = timeTasks;
    }
}
