/*
 * Handles an error from the point-call command: it logs the error code via LogUtil.codeOf, then
 * picks a toast based on the error's type and code. Only a BaseCmdResponse carries a code, so any
 * other Throwable gets the generic failure message.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class CallPspFailure implements rx.functions.Action1<Throwable> {
    final PspPresenter presenter;

    CallPspFailure(PspPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        Log.save("PspPresenter", "callPsp, error=" + LogUtil.codeOf(error));
        if (error instanceof BaseCmdResponse) {
            int code = ((BaseCmdResponse) error).getCode();
            // Codes 20184 and 20185 show the calibrating message, and every other code shows
            // fetch_info_failed_tip, the same as a non-command error. For example, code 20182 is
            // not listed here, so it falls to the default.
            switch (code) {
                case 20184:
                case 20185:
                    ToastUtil.showShortResource(BaseApplication.instance, R.string.setting_pan_tilt_calibrating_calibrating);
                    break;
                default:
                    ToastUtil.showShortResource(VelravikApplication.getInstance().getApplicationContext(), R.string.fetch_info_failed_tip);
            }
        } else {
            ToastUtil.showShortResource(VelravikApplication.getInstance().getApplicationContext(), R.string.fetch_info_failed_tip);
        }
    }
}
