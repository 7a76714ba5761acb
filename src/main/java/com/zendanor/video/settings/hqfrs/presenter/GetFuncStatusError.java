/*
 * Error handler for reading a face's function status: logs the code, then shows the platform
 * description for platform errors and an empty message for anything else, so the view hears back
 * on every failure.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetFuncStatusError implements Action1<Throwable> {

    final FaceUserPresenterImpl presenter;

    GetFuncStatusError(FaceUserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("HQFRSPresenterImpl", "getFRSState, failed, e=" + LogUtil.codeOf(throwable));
        if (throwable instanceof PlatformApiError) {
            PlatformApiError error = (PlatformApiError) throwable;
            presenter.view.showError(error.getErrorDescription());
        } else {
            presenter.view.showError("");
        }
    }
}
