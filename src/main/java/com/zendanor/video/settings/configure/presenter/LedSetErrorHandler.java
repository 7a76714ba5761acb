/*
 * Error callback for setLedStatus: shows the failure's toString text through the view's
 * showMessage with no prefix, unlike the read path.
 */
package com.zendanor.video.settings.configure.presenter;

import rx.functions.Action1;

class LedSetErrorHandler implements Action1<Throwable> {
    final LedPresenter presenter;

    LedSetErrorHandler(LedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.showMessage(throwable.toString());
    }
}
