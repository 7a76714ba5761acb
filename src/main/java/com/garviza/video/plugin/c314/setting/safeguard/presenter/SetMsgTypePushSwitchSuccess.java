/*
 * Success callback for saving message-type push switches; it logs completion and calls the view's
 * onSaveSuccess, ignoring the result content, so no switch states from the response reach the
 * view.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.push.SetMsgTypePushSwitchResult;

class SetMsgTypePushSwitchSuccess implements rx.functions.Action1<SetMsgTypePushSwitchResult> {
    final MsgTypePushSwitchPresenter presenter;

    SetMsgTypePushSwitchSuccess(MsgTypePushSwitchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(SetMsgTypePushSwitchResult setMsgTypePushSwitchResult) {
        Log.i("PUSH", "setMessagePushType done");
        presenter.view.onSaveSuccess();
    }
}
