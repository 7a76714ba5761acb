/*
 * Error handler that swallows the Throwable: nothing is logged and the view is not told.
 */
package com.velravik.video.player.infrared;

import rx.functions.Action1;

class IgnoreErrorAction implements Action1<Throwable> {
    final InfraredController presenter;

    IgnoreErrorAction(InfraredController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
    }
}
