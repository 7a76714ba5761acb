package com.velravik.sdk.iotdevice.func.temperaturecontroller.result;

import com.velravik.sdk.iotdevice.func.base.IotReportCmdResult;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceReportDataResult;
import com.velravik.sdk.iotdevice.func.temperaturecontroller.constant.SceneMode;

/**
 * The thermostat scene as last reported.
 */
public class ObtainSceneModeResult extends IotReportCmdResult {

    public ObtainSceneModeResult(GetDeviceReportDataResult reportDataResult) {
        super(reportDataResult);
    }

    /**
     * The scene, null for an unknown value.
     */
    public SceneMode getSceneMode() {
        return SceneMode.valueOf(params().longAt(0));
    }
}
