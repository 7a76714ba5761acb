/*
 * Error handler for the same setFreeService request; the error is discarded without logging.
 */
package com.zendanor.video.playback.sdrecord;

class SetFreeServiceErrorCallback implements rx.functions.Action1<Throwable> {
    final CloudAndSdPresenter presenter;

    SetFreeServiceErrorCallback(CloudAndSdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
    }
}
