/*
 * Error callback for IrNightModePresenter.loadNightMode; when the read fails, call changes nothing
 * and the view receives no callback.
 */
package com.zendanor.video.settings.configure.presenter;

import rx.functions.Action1;

class IrNightModeLoadErrorHandler implements Action1<Throwable> {
    final IrNightModePresenter presenter;

    IrNightModeLoadErrorHandler(IrNightModePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
