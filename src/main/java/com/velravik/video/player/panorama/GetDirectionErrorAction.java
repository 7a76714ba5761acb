/*
 * Logs a failed get-direction request with its throwable; the viewport is left where it was and no
 * toast is shown.
 */
package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class GetDirectionErrorAction implements Action1<Throwable> {
    final PanoramaPresenter manager;

    GetDirectionErrorAction(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e(PanoramaPresenter.TAG, "getDevDirection onError  ", throwable);
    }
}
