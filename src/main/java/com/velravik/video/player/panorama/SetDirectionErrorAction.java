/*
 * Logs a failed set-direction command and shows the calibrating toast when the error is a
 * BaseCmdResponse with code 20185 or 20184; any other code or throwable produces only the log
 * line.
 */
package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

import rx.functions.Action1;

class SetDirectionErrorAction implements Action1<Throwable> {
    final PanoramaPresenter manager;

    SetDirectionErrorAction(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e(PanoramaPresenter.TAG, "setDevDirection onError  ", throwable);
        // BaseCmdResponse is itself a Throwable here, so the device's code arrives through the
        // error channel.
        if (throwable instanceof BaseCmdResponse) {
            BaseCmdResponse response = (BaseCmdResponse) throwable;
            int code = response.getCode();
            if (code == 20185 || code == 20184) {
                ToastUtil.showShortResource(BaseApplication.context, R.string.setting_pan_tilt_calibrating_calibrating);
            }
        }
    }
}
