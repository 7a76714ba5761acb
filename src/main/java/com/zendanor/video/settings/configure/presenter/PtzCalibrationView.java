/*
 * Commands the calibration presenter accepts: start PTZ calibration or query its status by device
 * id.
 */
package com.zendanor.video.settings.configure.presenter;

import com.zendanor.video.marker.PresenterMarker;

public interface PtzCalibrationView extends PresenterMarker {

    void startCalibration(String devId);

    void queryCalibrationStatus(String devId);
}
