/*
 * Error handler that swallows the throwable from an Rx stream, so failures end silently without
 * logging.
 */
package com.garviza.video.plugin.specialvideo;

import rx.functions.Action1;

class IgnoreErrorCallback implements Action1<Throwable> {

    final SpecialVideoActivity activity;

    IgnoreErrorCallback(SpecialVideoActivity specialvideoactivity) {
        activity = specialvideoactivity;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
