/*
 * Error callback for reading the push duration; it shows the throwable's message through the
 * view's showEndTime, so the text shown is whatever getMessage returns, possibly null.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

class GetPushDurationError implements rx.functions.Action1<Throwable> {

    final PushDurationPresenter presenter;

    GetPushDurationError(PushDurationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.showEndTime(throwable.getMessage());
    }
}
