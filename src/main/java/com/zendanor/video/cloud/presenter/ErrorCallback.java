/*
 * Error handler of the cloud-info load: a PlatformApiError sends its description to showError, and
 * any other error only calls hideLoading.
 */
package com.zendanor.video.cloud.presenter;

import com.velravik.sdk.throwable.PlatformApiError;

import rx.functions.Action1;

class ErrorCallback implements Action1<Throwable> {

    final CloudPresenterImpl presenter;

    ErrorCallback(CloudPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable t) {
        // RxJava calls no completion action after an error, so this is the last callback to run
        // for the load.
        if (t instanceof PlatformApiError) {
            if (presenter.view != null) {
                presenter.view.showError(((PlatformApiError) t).getErrorDescription());
            }
        } else {
            if (presenter.view != null) {
                presenter.view.hideLoading();
            }
        }
    }
}
