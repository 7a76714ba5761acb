/*
 * Rx error handler that dismisses the loading dialog and then finishes the activity, so the dialog
 * does not outlive it.
 */
package com.velravik.cloud.activity;

import rx.functions.Action1;

class LoadErrorCallback implements Action1<Throwable> {
    final OrderDetailWebViewActivity activity;

    LoadErrorCallback(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        activity.dismissLoading();
        activity.finish();
    }
}
