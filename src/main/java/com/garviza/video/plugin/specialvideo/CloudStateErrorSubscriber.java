/*
 * RxJava error handler for the cloud-state request. It only writes an error line under the
 * plugin-push tag and leaves the fragment's cloud state unchanged.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class CloudStateErrorSubscriber implements Action1<Throwable> {
    final SpecialVideoFragment fragment;

    CloudStateErrorSubscriber(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("plugin-push", "erro getCloudStateResult :");
    }
}
