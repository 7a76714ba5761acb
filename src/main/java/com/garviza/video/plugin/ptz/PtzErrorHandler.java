/*
 * Error callback for the moves sent by PtzPresenter.move. It logs the message. For a
 * BaseCmdResponse failure it calls the callback's startTalk on code 20181, or shows a short
 * calibrating toast on code 20182. Any other error is only logged.
 */
package com.garviza.video.plugin.ptz;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class PtzErrorHandler implements rx.functions.Action1<Throwable> {
    final PtzPresenter presenter;

    PtzErrorHandler(PtzPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        // Logged before the type check, so every failure leaves a trace, not just command
        // responses.
        LogUtil.d("registerPanorama", "ptzControlAndPosition " + throwable.getMessage());
        if ((throwable instanceof BaseCmdResponse)) {
            int code = ((BaseCmdResponse) throwable).getCode();
            if (code == 20181) {
                if (presenter.callback != null) {
                    presenter.callback.startTalk();
                }
            } else if (code == 20182) {
                // Uses the application context, so showing the toast needs no activity reference.
                ToastUtil.showShortResource(BaseApplication.appContext, R.string.setting_pan_tilt_calibrating_calibrating);
            }
        }
    }

}
