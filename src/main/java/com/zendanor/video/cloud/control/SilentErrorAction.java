/*
 * Error callback for VideoControlManager streams that ignores every error it receives, leaving no
 * log or state change.
 */
package com.zendanor.video.cloud.control;

import rx.functions.Action1;

class SilentErrorAction implements Action1<Throwable> {

    final VideoControlManager presenter;

    SilentErrorAction(VideoControlManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
    }
}
