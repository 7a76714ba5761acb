/*
 * Posted by VideoPresenter.onCommand. It passes the message and code to the status view's
 * showMessage, so it checks recordCallback rather than playerCallback.
 */
package com.zendanor.video.playback.sdrecord;

class PlayerProgressRunnable implements Runnable {
    final VideoPresenter presenter;
    final String message;
    final int code;

    PlayerProgressRunnable(VideoPresenter v, String content, int errorCode) {
        this.presenter = v;
        this.message = content;
        this.code = errorCode;
    }

    @Override
    public void run() {
        if (presenter.recordCallback != null) {
            presenter.recordCallback.showMessage(message, code);
        }
    }
}
