/*
 * Success callback for queryCalibrationStatus; it turns the device's numeric status into DOING or
 * COMPLETED for onConfigureLoaded.
 */
package com.zendanor.video.settings.configure.presenter;

import com.velravik.sdk.device.service.response.GetPtzCalibStatusResponse;
import com.zendanor.video.settings.configure.calibration.CalibrationStatus;
import rx.functions.Action1;

class PtzStatusSubscriber implements Action1<GetPtzCalibStatusResponse> {
    final PtzCalibrationPresenter presenter;

    PtzStatusSubscriber(PtzCalibrationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetPtzCalibStatusResponse getPtzCalibStatusResponse) {
        // The raw status does not go through the CalibrationStatus codes. Here 1 means DOING,
        // although DOING's own code is 3, and every other value, such as 0 or 2, gives COMPLETED.
        if (getPtzCalibStatusResponse.getStatus() == 1) {
            presenter.view.onConfigureLoaded(CalibrationStatus.DOING);
        } else {
            presenter.view.onConfigureLoaded(CalibrationStatus.COMPLETED);
        }
    }
}
