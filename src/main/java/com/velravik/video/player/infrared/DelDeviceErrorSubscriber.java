/*
 * Error action for the sub-device delete in DelControllerCallback. It ignores the throwable,
 * leaving the view's loading state unchanged.
 */
package com.velravik.video.player.infrared;

import rx.functions.Action1;

class DelDeviceErrorSubscriber implements Action1<Throwable> {

    final DelControllerCallback delController;

    DelDeviceErrorSubscriber(DelControllerCallback delController) {
        this.delController = delController;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
