package com.velravik.video.player.infrared;

import rx.functions.Action1;

class InfraredDeleteErrorSubscriber implements Action1<Throwable> {

    final InfraredController controller;

    InfraredDeleteErrorSubscriber(InfraredController controller) {
        this.controller = controller;
    }

    /**
     * A failed delete ends loading, as a successful one does.
     */
    @Override
    public void call(Throwable throwable) {
        controller.view.setLoading(false);
    }
}
