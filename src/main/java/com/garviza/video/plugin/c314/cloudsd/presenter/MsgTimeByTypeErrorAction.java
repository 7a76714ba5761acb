/*
 * An RxJava error callback tied to one MsgTimePresenter; it reads the presenter's view field when
 * the failure arrives.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.garviza.foundation.logger.Log;

/**
 * Failure of queryMsgTimesByType: logged and reported to the view.
 */
class MsgTimeByTypeErrorAction implements rx.functions.Action1<Throwable> {
    final MsgTimePresenter presenter;

    MsgTimeByTypeErrorAction(MsgTimePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("MsgTimePresenter", "queryMsgTimesByType failed", throwable);
        // The field may be null by then, so it is checked before onMsgTimeError is called.
        if (presenter.view != null) {
            presenter.view.onMsgTimeError();
        }
    }
}
