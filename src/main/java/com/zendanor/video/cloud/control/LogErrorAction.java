/*
 * Error callback for VideoControlManager streams; it reads the error's localized message and does
 * nothing else.
 */
package com.zendanor.video.cloud.control;

import rx.functions.Action1;

class LogErrorAction implements Action1<Throwable> {

    final VideoControlManager presenter;

    LogErrorAction(VideoControlManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable error) {
        error.getLocalizedMessage();
    }
}
