/*
 * Error callback for setNightMode: forwards the failure's getMessage text to the view's onError.
 * That text can be null for exceptions that have no message.
 */
package com.zendanor.video.settings.configure.presenter;

import rx.functions.Action1;

class IrNightModeSetErrorHandler implements Action1<Throwable> {
    final IrNightModePresenter presenter;

    IrNightModeSetErrorHandler(IrNightModePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.onError(throwable.getMessage());
    }
}
