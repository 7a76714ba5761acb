/*
 * Error callback that LedPresenter's function-list request subscribes with; its call method leaves
 * both the presenter and the view untouched.
 */
package com.zendanor.video.settings.configure.presenter;

import rx.functions.Action1;

class FuncListErrorHandler implements Action1<Throwable> {
    final LedPresenter presenter;

    FuncListErrorHandler(LedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
