package com.velravik.video.player.infrared;

import g.d.b_2;

/**
 * Receives a throwable and does nothing with it.
 */
class IrErrorAction implements b_2<Throwable> {
    final InfraredController presenter;

    IrErrorAction(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
