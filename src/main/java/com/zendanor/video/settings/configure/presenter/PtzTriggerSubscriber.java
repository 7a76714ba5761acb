/*
 * Success callback for startCalibration: reports DOING through onConfigureSaved without reading
 * the response; completion is read later through queryCalibrationStatus.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.BaseCmdResponse;
import com.zendanor.video.settings.configure.calibration.CalibrationStatus;
import rx.functions.Action1;

class PtzTriggerSubscriber implements Action1<BaseCmdResponse> {
    final PtzCalibrationPresenter presenter;

    PtzTriggerSubscriber(PtzCalibrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        presenter.view.onConfigureSaved(CalibrationStatus.DOING);
    }
}
