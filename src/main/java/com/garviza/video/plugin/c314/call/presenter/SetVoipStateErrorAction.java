/*
 * Error callback for setDevMsgStatus; its body is empty, so a failed update neither reaches the
 * listener nor triggers onFinished.
 */
package com.garviza.video.plugin.c314.call.presenter;

import rx.functions.Action1;

class SetVoipStateErrorAction implements Action1<Throwable> {
    final CallingPresenterImpl presenter;

    SetVoipStateErrorAction(CallingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
