/*
 * Error callback for loadMotionTrackStatus; it prefixes the error text with "get====", so read
 * failures differ from write failures in onTrackError.
 */
package com.zendanor.video.settings.configure.presenter;

import rx.functions.Action1;

class MotionTrackStatusErrorHandler implements Action1<Throwable> {
    final MotionTrackPresenter presenter;

    MotionTrackStatusErrorHandler(MotionTrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.onTrackError("get====" + throwable.toString());
    }
}
