package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.result.v5.message.GetDevMsgTimeListResult;

/**
 * Answer of queryMsgTimesByType: the times of one message type are added to the presenter's
 * timestamps, which a full update empties first, and the view gets the whole list so far.
 */
class MsgTimeByTypeSuccessAction implements rx.functions.Action1<GetDevMsgTimeListResult> {
    final MsgTimePresenter presenter;
    final PushMsgType msgType;
    final String deviceId;

    MsgTimeByTypeSuccessAction(MsgTimePresenter presenter, PushMsgType msgType, String deviceId) {
        this.presenter = presenter;
        this.msgType = msgType;
        this.deviceId = deviceId;
    }

    @Override
    public void call(GetDevMsgTimeListResult result) {
        long[] times = result.getCreate_times();
        if (times != null) {
            presenter.timestamps.addAll(presenter.toLongList(times));
        }
        Log.d("MsgTimePresenter", "queryMsgTimesByType " + deviceId + " " + msgType + " size=" + presenter.timestamps.size());
        if (presenter.view != null) {
            presenter.view.onMsgTimesLoaded(presenter.timestamps, msgType);
        }
    }
}
