/*
 * Logs that the panorama upload succeeded; the result object is never read, so any data it carries
 * is discarded at this point.
 */
package com.velravik.video.player.panorama;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.iotdevice.UploadDevicePanoramaResult;

import rx.functions.Action1;

class UploadSuccessAction implements Action1<UploadDevicePanoramaResult> {
    final PanoramaPresenter manager;

    UploadSuccessAction(PanoramaPresenter manager) {
        this.manager = manager;
    }

    @Override
    public void call(UploadDevicePanoramaResult uploadDevicePanoramaResult) {
        Log.d(PanoramaPresenter.TAG, "uploadPanorama(): upload success");
    }
}
