/*
 * Error callback for VideoControlManager streams that swallows every error, so subscribers using
 * it never see failures.
 */
package com.zendanor.video.cloud.control;

import rx.functions.Action1;

class NoOpErrorAction implements Action1<Throwable> {

    final VideoControlManager presenter;

    NoOpErrorAction(VideoControlManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
    }
}
