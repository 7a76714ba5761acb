package com.velravik.player.video;

import g.d.b_2;

/**
 * Drops close-connection errors without logging, unlike CloseConnectionErrorAction.
 */
class CloseConnectionIgnoreAction implements b_2<Throwable> {

    final VideoController controller;

    CloseConnectionIgnoreAction(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {
        // do nothing.
    }
}
