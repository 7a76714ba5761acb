/*
 * Handles an error from the push-status request by logging a fixed message; the throwable is not
 * inspected and the fragment's push state is left unchanged.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;

import rx.functions.Action1;

class PushStatusErrorAction implements Action1<Throwable> {
    final SpecialVideoFragment2 fragment;

    PushStatusErrorAction(SpecialVideoFragment2 specialVideoFragment2) {
        fragment = specialVideoFragment2;
    }

    @Override
    public void call(Throwable throwable) {
        Log.e("velravik-push", "get status err");
    }
}
