/*
 * Handles each polled status on the main thread: forwards it to the presenter's listener when one
 * is set, then ends polling unless the device still reports NO_ANSWER.
 */
package com.garviza.video.plugin.c314.call.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.constant.push.MsgStatus;
import com.velravik.sdk.platform.result.v5.message.GetVoipStateResult;

import rx.functions.Action1;

class GetVoipStateSuccessAction implements Action1<GetVoipStateResult> {
    final CallingPresenterImpl presenter;

    GetVoipStateSuccessAction(CallingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetVoipStateResult result) {
        MsgStatus status = result.getMsgStatus();
        Log.w("CallingPreImpl", " getDevMsgStatusOntime status = " + status);
        if (presenter.view != null) {
            presenter.view.onStatusChanged(status);
        }

        // A null status is not NO_ANSWER, so it stops polling too; the listener always sees the
        // status first, because the forward comes before this check.
        if (status != MsgStatus.NO_ANSWER) {
            presenter.stopGetDevMsgStatus();
        }
    }
}
