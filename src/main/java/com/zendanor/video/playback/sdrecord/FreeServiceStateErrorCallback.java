/*
 * Error handler for showMessage's free-service state request; it drops the error and leaves the
 * view unchanged.
 */
package com.zendanor.video.playback.sdrecord;

class FreeServiceStateErrorCallback implements rx.functions.Action1<Throwable> {
    final CloudAndSdPresenter presenter;

    FreeServiceStateErrorCallback(CloudAndSdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {

    }
}
