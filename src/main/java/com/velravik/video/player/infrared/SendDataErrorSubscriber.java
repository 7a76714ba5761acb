/*
 * Error action for IrCodeSender's send. The throwable is dropped without logging or reporting.
 */
package com.velravik.video.player.infrared;

import rx.functions.Action1;

class SendDataErrorSubscriber implements Action1<Throwable> {

    final IrCodeSender controller;

    SendDataErrorSubscriber(IrCodeSender controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
