/*
 * Logs a failed panorama upload with its throwable; nothing else reacts here, and the view is
 * untouched.
 */
package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class UploadErrorAction implements Action1<Throwable> {
    final PanoramaPresenter manager;

    UploadErrorAction(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e(PanoramaPresenter.TAG, "uploadPanorama(): upload failure", throwable);
    }
}
