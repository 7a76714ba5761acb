/*
 * Error callback for one per-type message-time query: if a view is attached, it reports
 * onMsgTimeError and empties the presenter's shared collectedTimes list.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

class MsgTimeErrorAction implements rx.functions.Action1<Throwable> {
    final MsgTimePresenter presenter;

    MsgTimeErrorAction(MsgTimePresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void call(Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.onMsgTimeError();
            presenter.collectedTimes.clear();
        }
    }
}
