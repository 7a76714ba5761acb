/*
 * Wraps a device report result and decodes the thermostat schedule it carries, the same way
 * ControlTemperatureTimeTaskResult decodes its answer.
 */
package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.entity.TemperatureTimeTask;
import java.util.List;

/**
 * The thermostat schedule as last reported.
 */
public class ObtainTemperatureTimeTaskResult extends IotReportCmdResult {

    public ObtainTemperatureTimeTaskResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The schedule entries the thermostat holds.
     */
    public List<TemperatureTimeTask> getTimeTasks() {
        // Passes all binary parameters of the report to TemperatureTimeTask.listFromBytes, which
        // is called again on every call of this getter.
        return TemperatureTimeTask.listFromBytes(params().allBinParams());
    }
}
