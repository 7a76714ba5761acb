/*
 * Error callback for loadLedStatus; the message it shows starts with "get=", so read failures can
 * be told apart from write failures.
 */
package com.zendanor.video.settings.configure.presenter;

import rx.functions.Action1;

class LedStatusErrorHandler implements Action1<Throwable> {
    final LedPresenter presenter;

    LedStatusErrorHandler(LedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.showMessage("get=" + throwable.toString());
    }
}
