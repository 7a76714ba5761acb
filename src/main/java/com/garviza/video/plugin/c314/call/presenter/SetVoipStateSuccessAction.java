/*
 * Success callback for setDevMsgStatus, run on the main thread: it ignores the result's contents
 * and tells the presenter's listener, if one is set, that the update finished.
 */
package com.garviza.video.plugin.c314.call.presenter;

import com.velravik.sdk.platform.result.v5.message.SetVoipStateResult;

import rx.functions.Action1;

class SetVoipStateSuccessAction implements Action1<SetVoipStateResult> {
    final CallingPresenterImpl presenter;

    SetVoipStateSuccessAction(CallingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SetVoipStateResult result) {
        if (presenter.view != null) {
            presenter.view.onFinished();
        }
    }
}
