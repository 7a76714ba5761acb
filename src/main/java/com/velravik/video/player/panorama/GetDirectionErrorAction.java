package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;

import g.d.b_2;

/**
 * Only logged; the viewport keeps whatever it showed before.
 */
class GetDirectionErrorAction implements b_2<Throwable> {
    final PanoramaPresenter manager;

    GetDirectionErrorAction(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e(PanoramaPresenter.TAG, "getDevDirection onError  ", throwable);
    }
}
