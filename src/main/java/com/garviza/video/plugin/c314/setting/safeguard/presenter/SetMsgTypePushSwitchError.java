/*
 * Error callback for saving message-type push switches; it logs a fixed debug line without the
 * throwable, then passes the throwable to the view's showLoadError.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.foundation.logger.Log;

class SetMsgTypePushSwitchError implements rx.functions.Action1<Throwable> {
    final MsgTypePushSwitchPresenter presenter;

    SetMsgTypePushSwitchError(MsgTypePushSwitchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable o) {
        Log.d("PUSH", "setMessagePushType error");
        presenter.view.showLoadError(o);
    }
}
