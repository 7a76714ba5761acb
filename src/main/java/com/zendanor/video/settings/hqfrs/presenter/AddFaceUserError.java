/*
 * Error handler for adding a face: logs the error code, then shows the platform error code as text
 * for platform errors and an empty message for any other failure.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.throwable.PlatformApiError;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class AddFaceUserError implements Action1<Throwable> {
    final FaceUserPresenterImpl presenter;

    AddFaceUserError(FaceUserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.save("HQFRSPresenterImpl", "HQfrsAddFaceUsers, failed, e=" + LogUtil.codeOf(throwable));
        if (throwable instanceof PlatformApiError) {
            PlatformApiError error = (PlatformApiError) throwable;
            // Concatenating with an empty string turns the code into its string form for
            // showError.
            presenter.view.showError(error.getPlatformErrorCode() + "");
        } else {
            presenter.view.showError("");
        }
    }
}
