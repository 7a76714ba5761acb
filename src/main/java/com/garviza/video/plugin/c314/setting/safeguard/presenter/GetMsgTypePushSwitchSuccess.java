/*
 * Success callback for fetching per-message-type push switches; it passes whatever
 * getTypeSwitchMap returns straight to the view's showSwitchStates and does no filtering.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.result.v5.push.GetMsgTypePushSwitchResult;

class GetMsgTypePushSwitchSuccess implements rx.functions.Action1<GetMsgTypePushSwitchResult> {
    final MsgTypePushSwitchPresenter presenter;

    GetMsgTypePushSwitchSuccess(MsgTypePushSwitchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(GetMsgTypePushSwitchResult result) {
        presenter.view.showSwitchStates(result.getTypeSwitchMap());
    }
}
