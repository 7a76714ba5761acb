/*
 * Handles a failed login. The view is reset first, then a PlatformApiError shows its description
 * as a toast and any other throwable shows the fixed text network_error0.
 */
package com.zendanor.video.deviceinfo;

import com.velravik.sdk.throwable.PlatformApiError;

import rx.functions.Action1;

class UserLoginErrorAction implements Action1<Throwable> {
    final UserLoginPresenterImpl presenter;

    UserLoginErrorAction(UserLoginPresenterImpl presenter) { this.presenter = presenter; }

    @Override
    public void call(Throwable throwable) {
        presenter.view.resetState();
        // Reset comes before either message so the view leaves its pending state whichever branch
        // runs.
        if(throwable instanceof PlatformApiError) {
            PlatformApiError platformApiError = (PlatformApiError) throwable;
            presenter.view.showToastMessage(platformApiError.getErrorDescription());
            platformApiError.getPlatformErrorCode();
        } else {
            throwable.getMessage();
            presenter.view.showToastMessage("network_error0");
        }

    }
}
