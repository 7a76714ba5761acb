/*
 * Error callback for startCalibration that reports either DOING or ERROR through onConfigureSaved.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.settings.configure.calibration.CalibrationStatus;
import rx.functions.Action1;

class PtzTriggerErrorHandler implements Action1<Throwable> {
    final PtzCalibrationPresenter presenter;

    PtzTriggerErrorHandler(PtzCalibrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        // Only BaseCmdResponse failures are logged and checked for a code; any other Throwable
        // falls straight through to ERROR.
        if(throwable instanceof BaseCmdResponse) {
            LogUtil.d("registerPanorama", "ptzControl " + throwable.getMessage());
            // 20183: the device is still calibrating
            if (((BaseCmdResponse) throwable).getCode() == 20183) {
                 presenter.view.onConfigureSaved(CalibrationStatus.DOING);
                 // Returning here keeps the view from also receiving ERROR. Code 20183 yields a
                 // single DOING report, while any other code is logged and then reported as ERROR.
                 return;
            }
        }
        presenter.view.onConfigureSaved(CalibrationStatus.ERROR);
    }
}
