/*
 * Success callback for PtzPresenter.sendCtrl that ignores the response, giving subscribe a success
 * action to pair with its error handler.
 */
package com.garviza.video.plugin.ptz;

import com.velravik.sdk.device.service.BaseCmdResponse;

class PtzNoopAction implements rx.functions.Action1<BaseCmdResponse> {
    final PtzPresenter presenter;

    PtzNoopAction(PtzPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {

    }
}
