/*
 * Error callback for the record-days query; it passes the throwable straight to the view's
 * onRecordDaysError.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

class RecordDaysErrorAction implements rx.functions.Action1<Throwable> {
    final RecordDaysPresenter presenter;

    RecordDaysErrorAction(RecordDaysPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.view.onRecordDaysError(throwable);
    }
}
