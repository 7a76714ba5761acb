/*
 * Error callback of enableCloud: the throwable is ignored and, if a view is attached, it reports
 * that opening the cloud service failed.
 */
package com.garviza.video.plugin.c314.setting.history;

import rx.functions.Action1;

class ResumeCloudServiceErrorAction implements Action1<Throwable> {

    final HistoryPresenter presenter;

    ResumeCloudServiceErrorAction(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.onOpenCloudFailed();
        }
    }
}
