/*
 * Error callback for the cloud-state request on SpecialVideoFragment2. It writes one fixed log
 * line and leaves the fragment's state as it was.
 */
package com.garviza.video.plugin.c314;

import com.garviza.video.plugin.specialvideo.SpecialVideoFragment2;
import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

public class CloudStateErrorSubscriber implements Action1<Throwable> {
    final SpecialVideoFragment2 fragment;

    public CloudStateErrorSubscriber(SpecialVideoFragment2 specialVideoFragment2) {
        this.fragment = specialVideoFragment2;
    }

    @Override
    public void call(Throwable th) {
        Log.e("plugin-push", "erro getCloudStateResult :");
    }
}
