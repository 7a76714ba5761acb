package com.velravik.cloud.activity;

import g.d.b_2;

class LoadErrorCallback implements b_2<Throwable> {
    final OrderDetailWebViewActivity activity;

    LoadErrorCallback(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        // The loading dialog is dismissed before the activity finishes.
        activity.dismissLoading();
        activity.finish();
    }
}
