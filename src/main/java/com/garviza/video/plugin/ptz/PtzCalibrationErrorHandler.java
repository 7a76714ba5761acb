/*
 * Error callback for commands sent by PtzPresenter.sendCtrl. When the failure is a BaseCmdResponse
 * with code 20181 it calls startTalk on the presenter's callback; every other error is ignored.
 */
package com.garviza.video.plugin.ptz;

import com.velravik.sdk.device.service.BaseCmdResponse;

class PtzCalibrationErrorHandler implements rx.functions.Action1<Throwable> {

    final PtzPresenter presenter;

    PtzCalibrationErrorHandler(PtzPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        if ((throwable instanceof BaseCmdResponse)) {
            int code = ((BaseCmdResponse) throwable).getCode();
            // Code 20182, which PtzErrorHandler turns into a toast, is dropped silently here.
            if (code == 20181) {
                if (presenter.callback != null) {
                    presenter.callback.startTalk();
                }
            }
        }
    }
}
