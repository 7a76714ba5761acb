/*
 * Success callback for one per-type request from queryMsgTimes. It converts the response's
 * creation times to a list and appends them to the presenter's collectedTimes. When a view is
 * attached, it reports that list with this action's type and then clears it.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgTimeListResult;

class MsgTimeSuccessAction implements rx.functions.Action1<GetDevMsgTimeListResult> {
    final MsgTimePresenter presenter;
    final PushMsgType msgType;

    MsgTimeSuccessAction(MsgTimePresenter presenter,PushMsgType msgType){
        this.presenter = presenter;
        this.msgType = msgType;
    }
    @Override
    public void call(GetDevMsgTimeListResult getDevMsgTimeListResult) {
        presenter.collectedTimes.addAll(presenter.toLongList(getDevMsgTimeListResult.getCreate_times()));
        if (presenter.view != null) {
            // The view receives the shared list itself, which is cleared right after this call, so
            // any view that keeps it must copy it.
            presenter.view.onMsgTimesLoaded(presenter.collectedTimes, msgType);
            presenter.collectedTimes.clear();
        }
    }
}
