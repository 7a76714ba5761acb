/*
 * Wraps the run-command answer to a schedule change and decodes the schedule the thermostat sends
 * back with it.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotRunResult;
import com.velravik.sdk.platform.result.iotdevice.IotRunCmdResult;
import com.velravik.sdk.iotdevice.func.entity.TemperatureTimeTask;
import java.util.List;

/**
 * Answer of setting the thermostat schedule.
 */
public class ControlTemperatureTimeTaskResult extends IotRunResult {

    public ControlTemperatureTimeTaskResult(IotRunCmdResult iotRunCmdResult) {
        super(iotRunCmdResult);
    }

    /**
     * The schedule entries the thermostat holds.
     */
    public List<TemperatureTimeTask> getTimeTasks() {
        // Passes all binary parameters of the answer to TemperatureTimeTask.listFromBytes, which
        // is called again on every call of this getter.
        return TemperatureTimeTask.listFromBytes(params().allBinParams());
    }
}
