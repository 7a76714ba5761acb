/*
 * Success action for IrCodeSender's sendDanaData request. It ignores the response, so a completed
 * send triggers nothing further.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.device.service.BaseCmdResponse;

import rx.functions.Action1;

class BaseResponseSubscriber implements Action1<BaseCmdResponse> {

    final IrCodeSender controller;

    BaseResponseSubscriber(IrCodeSender controller) {
        this.controller = controller;
    }

    @Override
    public void call(BaseCmdResponse baseCmdResponse) {

    }
}
