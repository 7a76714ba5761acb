/*
 * Success callback for PtzPresenter.move. After a command succeeds, it calls the callback's
 * stopTalk only when the sent code was STOP. Responses to move codes are ignored.
 */
package com.garviza.video.plugin.ptz;

import com.velravik.sdk.device.constant.PTZ;
import com.velravik.sdk.device.service.BaseCmdResponse;

class PtzStopAction implements rx.functions.Action1<BaseCmdResponse> {
    final PtzPresenter presenter;

    final PTZ ptz;

    PtzStopAction(PtzPresenter presenter, PTZ ptz) {
        this.presenter = presenter;
        this.ptz = ptz;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
        if (presenter.callback != null) {
            // The code compared is the one captured when move subscribed, not anything read from
            // the response.
            if (ptz == PTZ.STOP) {
                presenter.callback.stopTalk();
            }
        }
    }
}
