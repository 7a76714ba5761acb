package com.velravik.video.player.infrared;

import rx.functions.Action1;

class InfraredDeleteErrorSubscriber implements Action1<Throwable> {

    final InfraredController controller;

    InfraredDeleteErrorSubscriber(InfraredController controller) {
        this.controller = controller;
    }

    /**
     * A failed delete is ignored, so the view's loading state is not cleared here.
     */
    @Override
    public void call(Throwable throwable) {

    }
}
