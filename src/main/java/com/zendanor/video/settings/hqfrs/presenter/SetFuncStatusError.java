/*
 * Error handler for changing the function status: logs the code and reports through
 * onFRSStateChanged rather than showError, passing the platform description or the literal "Not
 * platformApiError", so that callback receives failure text as well as "open" and "close".
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class SetFuncStatusError implements Action1<Throwable> {
    final FaceUserPresenterImpl presenter;

    SetFuncStatusError(FaceUserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("HQFRSPresenterImpl", "setFRSState, failed, e=" + LogUtil.codeOf(throwable));
        if (throwable instanceof PlatformApiError) {
            PlatformApiError error = (PlatformApiError) throwable;
            presenter.view.onFRSStateChanged(error.getErrorDescription());
        } else {
            presenter.view.onFRSStateChanged("Not platformApiError");
        }
    }
}
