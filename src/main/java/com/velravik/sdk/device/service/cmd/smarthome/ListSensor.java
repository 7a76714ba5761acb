/*
 * Wraps the sensor listing command for BaseCmd; ListSensorRequest declares no fields, so the
 * caller only supplies the device info and a response object to be filled.
 */
package com.velravik.sdk.device.service.cmd.smarthome;

import com.velravik.sdk.device.bean.CmdDeviceInfo;
import com.velravik.sdk.device.service.BaseCmd;
import com.velravik.sdk.device.service.request.ListSensorRequest;
import com.velravik.sdk.device.service.response.ListSensorResponse;

public class ListSensor extends BaseCmd<ListSensorRequest, ListSensorResponse> {
    /**
     * Declares no fields, so repeated calls share nothing held here.
     */
    public ListSensor() {

    }

    /**
     * Implemented in native code; sends ListSensorRequest to the device and fills ListSensorResponse.
     */
    @Override
    public native int call(CmdDeviceInfo deviceInfo,
                           ListSensorRequest request,
                           ListSensorResponse response);
}
