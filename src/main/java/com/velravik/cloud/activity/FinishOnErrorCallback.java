/*
 * Rx error handler that closes the order detail activity on any throwable, without dismissing a
 * loading dialog.
 */
package com.velravik.cloud.activity;

import rx.functions.Action1;

class FinishOnErrorCallback implements Action1<Throwable> {

    final OrderDetailWebViewActivity activity;

    FinishOnErrorCallback(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void call(Throwable throwable) {
        activity.finish();
    }
}
