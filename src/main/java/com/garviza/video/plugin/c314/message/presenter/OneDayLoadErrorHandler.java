package com.garviza.video.plugin.c314.message.presenter;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.message.view.MessageListView;

import rx.functions.Action1;

/**
 * Error callback for loadOneDayMessages. It logs the failure and shows the throwable's message if
 * a view is attached when it runs.
 */
class OneDayLoadErrorHandler implements Action1<Throwable> {
    final WarningMessagePresenter presenter;

    OneDayLoadErrorHandler(WarningMessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        Log.e("WarningMessagePzt", "loadOneDayWarningMessage, msg err: " + error.getMessage());
        MessageListView view = presenter.getView();
        if (view != null) {
            view.showErrorMessage(error.getMessage());
        }
    }
}
