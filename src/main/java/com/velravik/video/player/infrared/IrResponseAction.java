package com.velravik.video.player.infrared;

import com.velravik.sdk.device.service.BaseCmdResponse;

import g.d.b_2;

/**
 * Receives a command response and does nothing with it.
 */
class IrResponseAction implements b_2<BaseCmdResponse> {
    final InfraredController presenter;

    IrResponseAction(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {
    }
}
