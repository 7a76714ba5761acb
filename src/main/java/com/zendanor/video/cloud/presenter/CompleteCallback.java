/*
 * Completion handler of the cloud-info load: once the stream ends it hides the view's loading
 * indicator, if a view is set.
 */
package com.zendanor.video.cloud.presenter;

import rx.functions.Action0;

class CompleteCallback implements Action0 {

    final CloudPresenterImpl presenter;

    CompleteCallback(CloudPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call() {
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }
}
