/*
 * When the panorama download fails, logs the throwable and, if a view is attached, calls
 * play(null) so the view gets no image.
 */
package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class DownloadErrorAction implements Action1<Throwable> {
    final PanoramaPresenter manager;

    DownloadErrorAction(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable throwable) {
        Log.d(PanoramaPresenter.TAG, "failure ", throwable);
        if (manager.view != null) {
            manager.view.play(null);
        }
    }
}
