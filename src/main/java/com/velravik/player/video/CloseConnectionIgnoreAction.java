/*
 * Error callback that discards any throwable passed to it, so a failed close leaves neither a log
 * entry nor a state change.
 */
package com.velravik.player.video;

import rx.functions.Action1;

class CloseConnectionIgnoreAction implements Action1<Throwable> {

    final VideoController controller;

    CloseConnectionIgnoreAction(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {
        // do nothing.
    }
}
