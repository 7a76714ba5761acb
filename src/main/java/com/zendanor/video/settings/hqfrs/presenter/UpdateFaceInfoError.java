/*
 * Error handler for renaming a face: logs the error code and shows the platform description only
 * for a PlatformApiError; any other throwable is logged and the view gets no callback.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class UpdateFaceInfoError implements Action1<Throwable> {
    final FaceUserPresenterImpl presenter;

    UpdateFaceInfoError(FaceUserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("HQFRSPresenterImpl", "updateFaceUser, failed, e=" + LogUtil.codeOf(throwable));
        if (throwable instanceof PlatformApiError) {
            PlatformApiError error = (PlatformApiError) throwable;
            presenter.view.showError(error.getErrorDescription());
        }
    }
}
