/*
 * Error handler for the point list request: it logs the code, shows the calibrating toast for
 * codes 20182, 20184 and 20185, and then signals an error to the view.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class ObtainPspPointFailure implements rx.functions.Action1<Throwable> {
    final PspPresenter presenter;

    ObtainPspPointFailure(PspPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        Log.save("PspPresenter", "obtainPsPPoint, e=" + LogUtil.codeOf(error));
        if (error instanceof BaseCmdResponse) {
            int code = ((BaseCmdResponse) error).getCode();
            if (code == 20182 || code == 20185 || code == 20184) {
                ToastUtil.showShortResource(BaseApplication.instance, R.string.setting_pan_tilt_calibrating_calibrating);
            }
        }
        // Whenever a view is attached, it is told of the failure for every error type, with an
        // empty message; a null view skips this without throwing.
        if (presenter.view != null) {
            presenter.view.showPspError("");
        }
    }
}
