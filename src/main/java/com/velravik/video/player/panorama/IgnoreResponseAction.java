/*
 * Success handler that accepts a command response and does nothing with it, not even reading its
 * code.
 */
package com.velravik.video.player.panorama;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class IgnoreResponseAction implements Action1<BaseCmdResponse> {
    final PanoramaPresenter manager;

    IgnoreResponseAction(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {

    }
}
