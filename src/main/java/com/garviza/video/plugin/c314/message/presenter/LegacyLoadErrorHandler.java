/*
 * Error callback for loadLegacyMessage. It always logs the throwable, and only when a view is
 * attached does it also log and show the throwable's message.
 */
package com.garviza.video.plugin.c314.message.presenter;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class LegacyLoadErrorHandler implements Action1<Throwable> {
    final WarningMessagePresenter presenter;

    LegacyLoadErrorHandler(WarningMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable err) {
        Log.e("WarningMessagePzt", "loadWarningMessage(legacy), error=", err);
        if (presenter.getView() != null) {
            Log.i("WarningMessagePzt", "message" + err.getMessage());
            presenter.getView().showErrorMessage(err.getMessage());
        }
    }
}
