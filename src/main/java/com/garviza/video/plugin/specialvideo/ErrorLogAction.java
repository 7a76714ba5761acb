/*
 * Acts as an RxJava error callback that writes a fixed error message under a fixed log tag each
 * time it is called.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class ErrorLogAction implements Action1<Throwable> {
    final SpecialVideoFragment fragment;

    ErrorLogAction(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("velravik-push", "get status err");
    }
}
