/*
 * Logs a failed gallery-id request started by PlugDeviceManager.prepareDeviceGallery, with its
 * stack trace, and does nothing else, so the view stays in whatever state it had.
 */
package com.zendanor.video.deviceinfo;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class GalleryIdErrorHandler implements Action1<Throwable> {
    final PlugDeviceManager owner;

    GalleryIdErrorHandler(PlugDeviceManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable e) {
        Log.e(PlugDeviceManager.LOG_TAG, "getDeviceGalleryId error ", e);
    }
}
