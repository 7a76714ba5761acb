/*
 * Error callback of disableCloud: the throwable is dropped and, if a view is attached, it reports
 * that closing the cloud service failed.
 */
package com.garviza.video.plugin.c314.setting.history;

import rx.functions.Action1;

class StopCloudServiceErrorAction implements Action1<Throwable> {

    final HistoryPresenter presenter;

    StopCloudServiceErrorAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.onCloseCloudFailed();
        }
    }
}
