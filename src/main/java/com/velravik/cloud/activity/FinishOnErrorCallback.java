package com.velravik.cloud.activity;

import g.d.b_2;

class FinishOnErrorCallback implements b_2<Throwable> {

    final OrderDetailWebViewActivity activity;

    FinishOnErrorCallback(OrderDetailWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void call(Throwable throwable) {
        // Any error closes the activity; the throwable is neither inspected nor logged.
        activity.finish();
    }
}
