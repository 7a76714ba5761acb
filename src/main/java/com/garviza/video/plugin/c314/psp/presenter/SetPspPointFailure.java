/*
 * Error handler for saving a point: it always reports set_psp_fail to the view, then chooses
 * toasts from the error code and the existed and calibrated flags, and finally logs either the
 * command message or the full stack trace.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

class SetPspPointFailure implements rx.functions.Action1<Throwable> {
    final boolean calibrated;
    final PspPresenter presenter;
    final boolean existed;

    SetPspPointFailure(PspPresenter presenter, boolean existed, boolean calibrated) {
        this.presenter = presenter;
        this.existed = existed;
        this.calibrated = calibrated;
    }

    @Override
    public void call(Throwable error) {
        Log.save("PspPresenter", "setPspPoint, throwable=" + LogUtil.codeOf(error));
        presenter.view.showPspError(BaseApplication.instance.getString(R.string.set_psp_fail));
        boolean isCmdResponse = error instanceof BaseCmdResponse;
        // Code 3001 shows the timeout toast unless the point both existed and was calibrated, and
        // any other error shows set_psp_fail under that same condition. For example, existed true,
        // calibrated false and code 3001 give the timeout toast.
        if (isCmdResponse && ((BaseCmdResponse) error).getCode() == 3001) {
            if (existed && calibrated) {
            } else {
                ToastUtil.showShortResource(BaseApplication.instance, R.string.timeout);
            }
        } else if (!existed || !calibrated) {
            ToastUtil.showShortResource(BaseApplication.instance, R.string.set_psp_fail);
        }
        if (isCmdResponse) {
            Log.save("PspPresenter", "setPspPoint " + error.getMessage());
            int code = ((BaseCmdResponse) error).getCode();
            // This check is separate from the one above, so a new point that fails with 20184 gets
            // both the set_psp_fail and the calibrating toasts.
            if (code == 20182 || code == 20185 || code == 20184) {
                ToastUtil.showShortResource(BaseApplication.instance, R.string.setting_pan_tilt_calibrating_calibrating);
            }
        } else {
            Log.save("PspPresenter", "setPspPoint stack=" + android.util.Log.getStackTraceString(error));
        }
    }
}
