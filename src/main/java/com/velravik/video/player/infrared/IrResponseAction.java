/*
 * Success handler that takes a BaseCmdResponse and does nothing with it; neither the response code
 * nor the view is touched.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class IrResponseAction implements Action1<BaseCmdResponse> {
    final InfraredController presenter;

    IrResponseAction(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
    }
}
