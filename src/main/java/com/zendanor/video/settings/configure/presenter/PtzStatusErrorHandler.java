/*
 * Error callback for queryCalibrationStatus: any failure, whatever its type, reaches the view as
 * onConfigureLoaded(CalibrationStatus.ERROR), and the error details are dropped.
 */
package com.zendanor.video.settings.configure.presenter;

import com.zendanor.video.settings.configure.calibration.CalibrationStatus;
import rx.functions.Action1;

class PtzStatusErrorHandler implements Action1<Throwable> {

    final PtzCalibrationPresenter presenter;

    PtzStatusErrorHandler(PtzCalibrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.onConfigureLoaded(CalibrationStatus.ERROR);
    }
}
