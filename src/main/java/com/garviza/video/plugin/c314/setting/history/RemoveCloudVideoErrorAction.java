/*
 * Error callback of clearRecords: the throwable is dropped and, if a view is attached, it shows
 * the removal error.
 */
package com.garviza.video.plugin.c314.setting.history;

import rx.functions.Action1;

class RemoveCloudVideoErrorAction implements Action1<Throwable> {

    final HistoryPresenter presenter;

    RemoveCloudVideoErrorAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.showRemoveCloudError();
        }
    }
}
